/*
 * Writes push error details to logcat at error level as a single line made of the category, the
 * message and the params map. For example, category "a", message "b" and null params produce "[a]
 * b null". The class only has static members, and its private constructor blocks instantiation.
 */
package com.pridalio.android.push.audit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Map;

/**
 * 푸시 처리 중 발생한 오류를 기록한다.
 */
public final class PushAuditLogger {

    private static final String TAG = "PushAuditLogger";

    private PushAuditLogger() {}

    /**
     * 오류 로그를 한 줄 기록한다.
     *
     * @param context 컨텍스트
     * @param category 로그 분류
     * @param message 로그 메시지
     * @param params 추가 정보
     */
    public static void logError(@NonNull Context context,
                                @NonNull String category,
                                @NonNull String message,
                                @Nullable Map<String, Object> params) {
        Log.e(TAG, "[" + category + "] " + message + " " + params);
    }
}
