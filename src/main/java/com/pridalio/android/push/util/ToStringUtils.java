/*
 * Provides static helpers that make log text readable. A string that looks like a JSON object or
 * array becomes the matching org.json value, so that it nests in the output as a structure instead
 * of a quoted string. A JSONObject can also be rendered with two-space indentation.
 */
package com.pridalio.android.push.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 로그 출력을 위한 문자열 변환 기능을 제공한다.
 */
public final class ToStringUtils {

    private ToStringUtils() {}

    /**
     * JSON 객체나 배열 형식의 문자열은 {@link JSONObject} 또는 {@link JSONArray}로 변환하고, 그 외의 값은 그대로 반환한다.
     *
     * @param value 변환할 문자열
     * @return 변환된 값
     */
    @Nullable
    public static Object nestedToString(@Nullable String value) {
        // A null input skips parsing entirely and is returned as null.
        if (value != null) {
            String trimmed = value.trim();
            try {
                // Leading whitespace is trimmed before the check, so " {\"a\":1} " parses into a
                // JSONObject.
                if (trimmed.startsWith("{")) {
                    return new JSONObject(trimmed);
                }
                if (trimmed.startsWith("[")) {
                    return new JSONArray(trimmed);
                }
            } catch (JSONException ignored) {}
        }
        // Reached for non-JSON text and for parse failures; for example "{bad" comes back as it
        // was given, untrimmed.
        return value;
    }

    /**
     * JSON 객체를 들여쓰기된 문자열로 변환한다.
     *
     * @param jsonObject JSON 객체
     * @return 들여쓰기된 JSON 문자열
     */
    @NonNull
    public static String toString(@NonNull JSONObject jsonObject) {
        try {
            // Indents by two spaces per level, and falls back to compact output if that throws.
            return jsonObject.toString(2);
        } catch (JSONException e) {
            return jsonObject.toString();
        }
    }
}
