/*
 * Holds a single flag that says whether a message's title and body use HTML. It is read from the
 * "useHtml" key of a JSON object and parcelled as the integer 1 or 0, so instances can be carried
 * in Intent extras. The flag is only set at construction, through from() or the Parcel creator.
 */
package com.pridalio.android.push.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 푸시 메시지의 스타일 정보.
 */
public class StyleInfo implements Parcelable {

    private static final String USE_HTML_KEY = "useHtml";

    private final boolean useHtml;

    private StyleInfo(boolean useHtml) {
        this.useHtml = useHtml;
    }

    /**
     * JSON 객체로부터 스타일 정보를 생성한다.
     *
     * @param jsonObject 스타일 정보 JSON
     * @return 스타일 정보
     */
    @NonNull
    public static StyleInfo from(@NonNull JSONObject jsonObject) {
        // optBoolean returns false when the key is absent or its value can't be read as a boolean;
        // a string such as "true" counts as true.
        return new StyleInfo(jsonObject.optBoolean(USE_HTML_KEY));
    }

    /**
     * 제목과 본문에 HTML 을 사용하는지 여부를 반환한다.
     *
     * @return HTML 사용 여부
     */
    public boolean isUseHtml() {
        return useHtml;
    }

    public static final Creator<StyleInfo> CREATOR = new Creator<StyleInfo>() {
        public StyleInfo createFromParcel(Parcel in) {
            // Only the value 1 reads back as true, which matches what writeToParcel writes.
            return new StyleInfo(in.readInt() == 1);
        }

        public StyleInfo[] newArray(int size) {
            return new StyleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(useHtml ? 1 : 0);
    }
}
