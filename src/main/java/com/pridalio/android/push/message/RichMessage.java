/*
 * Holds the action buttons of a push message, parsed from the "buttons" array of a JSON object.
 * Buttons whose type name is not a ButtonType constant are skipped, while other malformed entries
 * abort parsing with JSONException. Both the class and ButtonInfo are Parcelable so that a button
 * can travel inside an Intent extra; the order in which fields are written must match the order in
 * which they are read. toString turns the buttons back into JSON.
 */
package com.pridalio.android.push.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 리치 메시지.
 */
public class RichMessage implements Parcelable {

    /**
     * The same key is used both when reading in from() and when writing out in toString(), so
     * changing it affects both directions.
     */
    private static final String BUTTONS_KEY = "buttons";

    @NonNull
    private final List<ButtonInfo> buttons;

    /**
     * The list is kept as given, with no copy made.
     */
    private RichMessage(@NonNull List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    /**
     * JSON 객체로부터 리치 메시지를 생성한다.
     *
     * @param jsonObject 리치 메시지 JSON
     * @return 리치 메시지
     * @throws JSONException 버튼 정보의 형식이 잘못된 경우
     */
    @NonNull
    public static RichMessage from(@NonNull JSONObject jsonObject) throws JSONException {
        // An object with no "buttons" key gives an empty list, because optJSONArray returns null
        // and the loop condition fails at once.
        List<ButtonInfo> buttons = new ArrayList<>();
        JSONArray buttonArray = jsonObject.optJSONArray(BUTTONS_KEY);
        for (int i = 0; buttonArray != null && i < buttonArray.length(); i++) {
            // An array element that is not a JSON object makes this call throw JSONException,
            // which escapes from from().
            JSONObject button = buttonArray.getJSONObject(i);
            try {
                // A missing "name" or "buttonType" throws JSONException out of the method, while
                // absent "link" and "hint" simply become null.
                buttons.add(new ButtonInfo(
                        button.getString("name"),
                        ButtonInfo.ButtonType.valueOf(button.getString("buttonType")),
                        button.optString("link", null),
                        button.optString("hint", null)));
            } catch (IllegalArgumentException ignored) {}
        }
        return new RichMessage(buttons);
    }

    /**
     * 버튼 목록을 반환한다.
     *
     * @return 버튼 목록
     */
    @NonNull
    public List<ButtonInfo> getButtons() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // message.
        return buttons;
    }

    @Override
    @NonNull
    public String toString() {
        // put with a null link or hint leaves that key out, so a button with neither produces only
        // "name" and "buttonType".
        JSONArray buttonArray = new JSONArray();
        try {
            for (ButtonInfo button : buttons) {
                buttonArray.put(new JSONObject()
                        .put("name", button.name)
                        .put("buttonType", button.buttonType.name())
                        .put("link", button.link)
                        .put("hint", button.hint));
            }
            return new JSONObject().put(BUTTONS_KEY, buttonArray).toString();
        } catch (JSONException ignored) {}
        // Reached only when building the JSON throws; it then returns Object's default
        // class-and-hash text.
        return super.toString();
    }

    public static final Creator<RichMessage> CREATOR = new Creator<RichMessage>() {
        public RichMessage createFromParcel(Parcel in) {
            // Reads back the typed list that writeToParcel wrote, building each element through
            // ButtonInfo.CREATOR.
            return new RichMessage(in.createTypedArrayList(ButtonInfo.CREATOR));
        }

        public RichMessage[] newArray(int size) {
            return new RichMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // writeTypedList goes through each button's writeToParcel, and the creator above reads the
        // result back.
        dest.writeTypedList(buttons);
    }

    /**
     * 리치 메시지의 버튼 정보.
     */
    public static class ButtonInfo implements Parcelable {

        /**
         * 버튼 타입.
         */
        public enum ButtonType {
            /** 텍스트를 입력 받아 응답한다. */
            REPLY,
            /** 앱을 실행한다. */
            OPEN_APP,
            /** 링크를 연다. */
            OPEN_URL,
            /** 알림을 닫는다. */
            DISMISS
        }

        @NonNull
        private final String name;
        @NonNull
        private final ButtonType buttonType;
        @Nullable
        private final String link;
        @Nullable
        private final String hint;

        /**
         * Package-private, so instances come from from() or from the Parcel creator.
         */
        ButtonInfo(@NonNull String name, @NonNull ButtonType buttonType, @Nullable String link, @Nullable String hint) {
            this.name = name;
            this.buttonType = buttonType;
            this.link = link;
            this.hint = hint;
        }

        /**
         * 버튼 이름을 반환한다.
         *
         * @return 버튼 이름
         */
        @NonNull
        public String getName() {
            return name;
        }

        /**
         * 버튼 타입을 반환한다.
         *
         * @return 버튼 타입
         */
        @NonNull
        public ButtonType getButtonType() {
            return buttonType;
        }

        /**
         * 버튼의 링크를 반환한다.
         *
         * @return 링크 또는 {@code null}
         */
        @Nullable
        public String getLink() {
            return link;
        }

        /**
         * 응답 입력창의 힌트를 반환한다.
         *
         * @return 힌트 또는 {@code null}
         */
        @Nullable
        public String getHint() {
            return hint;
        }

        public static final Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
            public ButtonInfo createFromParcel(Parcel in) {
                // The reads come in the order name, type name, link, hint, matching writeToParcel;
                // any change must be made on both sides, or fields shift and valueOf throws on a
                // wrong name.
                return new ButtonInfo(in.readString(), ButtonType.valueOf(in.readString()),
                        in.readString(), in.readString());
            }

            public ButtonInfo[] newArray(int size) {
                return new ButtonInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(name);
            // The enum is written by name, so renaming a constant breaks reading a button that was
            // parcelled earlier under the old name.
            dest.writeString(buttonType.name());
            // writeString accepts null and readString gives null back, so a missing link or hint
            // survives the round trip.
            dest.writeString(link);
            dest.writeString(hint);
        }
    }
}
