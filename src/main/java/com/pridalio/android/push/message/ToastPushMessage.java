package com.pridalio.android.push.message;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridalio.android.push.audit.PushAuditLogger;
import com.pridalio.android.push.util.ToStringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 토스트 푸시 메시지.
 */
public class ToastPushMessage implements Parcelable {

    /**
     * 푸시 메시지의 제목을 나타내는 Extra 키.
     */
    public static final String EXTRA_TITLE_KEY = "title";

    /**
     * 푸시 메시지의 본문을 나타내는 Extra 키.
     */
    public static final String EXTRA_BODY_KEY = "body";

    // Key Value Pair internally used.
    private static final String MESSAGE_ID_KEY = "messageId";
    private static final String BADGE_KEY = "badge";
    private static final String SOUND_KEY = "sound";
    private static final String CLICK_ACTION_KEY = "clickAction";
    private static final String STYLE_KEY = "style";
    private static final String RICH_MESSAGE_KEY = "richMessage";
    private static final String DELIVERY_RECEIPT_KEY = "messageDeliveryReceipt";
    private static final String DELIVERY_RECEIPT_DATA_KEY = "messageDeliveryReceiptData";

    @NonNull
    private final String messageId;
    @NonNull
    private final String pushType;
    @Nullable
    private CharSequence title;
    @Nullable
    private CharSequence body;
    private int badgeNumber;
    @Nullable
    private String sound;
    @Nullable
    private String clickAction;
    private boolean analyticsEnabled;
    @Nullable
    private final String receiptData;
    @Nullable
    private StyleInfo style;
    @Nullable
    private RichMessage richMessage;

    @NonNull
    private final Map<String, String> extras;

    /**
     * 인스턴스를 초기화한다.
     *
     * @param title 푸시 메시지의 제목
     * @param body 푸시 메시지의 본문
     * @param extras 키 - 값으로 정의된 데이터
     */
    public ToastPushMessage(@NonNull final Context context,
                            @NonNull final String pushType,
                            @Nullable final CharSequence title,
                            @Nullable final CharSequence body,
                            @NonNull final Map<String, String> extras) {

        this.pushType = pushType;
        // The caller's map is kept by reference, not copied, so later changes to it show in
        // getExtras(), toString() and the parceled data.
        this.extras = extras;

        // An absent messageId key yields an empty string rather than null.
        this.messageId = this.extras.containsKey(MESSAGE_ID_KEY)
                ? this.extras.get(MESSAGE_ID_KEY)
                : "";

        // A badge value that is not a decimal int, or a present key mapped to null, makes parseInt
        // throw NumberFormatException out of the constructor; an absent key gives 0.
        this.badgeNumber = this.extras.containsKey(BADGE_KEY)
                ? Integer.parseInt(this.extras.get(BADGE_KEY))
                : 0;

        this.sound = this.extras.get(SOUND_KEY);
        this.clickAction = this.extras.get(CLICK_ACTION_KEY);
        // parseBoolean is true only for "true" in any letter case; an absent key or any other text
        // gives false.
        this.analyticsEnabled = Boolean.parseBoolean(this.extras.get(DELIVERY_RECEIPT_KEY));
        this.receiptData = this.extras.get(DELIVERY_RECEIPT_DATA_KEY);

        // Malformed style JSON is ignored and leaves style null, which also turns HTML conversion
        // off below.
        if (this.extras.containsKey(STYLE_KEY)) {
            try {
                this.style = StyleInfo.from(new JSONObject(this.extras.get(STYLE_KEY)));
            } catch (JSONException ignored) {}
        }

        // Malformed rich message JSON is ignored and leaves richMessage null.
        if (this.extras.containsKey(RICH_MESSAGE_KEY)) {
            try {
                this.richMessage = RichMessage.from(new JSONObject(this.extras.get(RICH_MESSAGE_KEY)));
            } catch (JSONException ignored) {}
        }

        // Style must be parsed before this point, because the HTML flag for title and body comes
        // from it.
        boolean isHtml = (this.style != null && this.style.isUseHtml());

        // Without HTML the text is reduced to a plain String, so any spans on the given
        // CharSequence are dropped.
        if (title != null) {
            this.title = isHtml ? HtmlCompat.fromHtmlString(title.toString()) : title.toString();
        }

        if (body != null) {
            this.body = isHtml ? HtmlCompat.fromHtmlString(body.toString()) : body.toString();
        }

        // Runs last because it checks the converted title and body and the parsed rich message;
        // only null counts as missing here.
        if (this.title == null && this.body == null && this.richMessage == null) {
            logEmptyMessage(context, extras);
        }
    }

    /**
     * 푸시 메시지의 고유한 ID를 반환한다.
     *
     * @return 푸시 메시지 ID
     */
    @NonNull
    public String getMessageId() {
        return this.messageId;
    }

    /**
     * 푸시 타입을 반환한다.
     *
     * @return 푸시 타입
     */
    @NonNull
    public String getPushType() {
        return this.pushType;
    }

    /**
     * 푸시 메시지의 제목을 반환한다.
     *
     * @return 푸시메시지의 제목
     */
    @Nullable
    public CharSequence getTitle() {
        return this.title;
    }

    /**
     * 푸시 메시지의 제목을 설정한다.
     *
     * @param title 푸시 메시지의 제목
     */
    public void setTitle(@Nullable final CharSequence title) {
        this.title = title;
    }

    /**
     * 푸시 메시지의 내용을 반환한다.
     *
     * @return 푸시 메시지의 내용
     */
    @Nullable
    public CharSequence getBody() {
        return this.body;
    }

    /**
     * 푸시 메시지의 내용을 설정한다.
     *
     * @param body 푸시 메시지의 내용
     */
    public void setBody(@Nullable final CharSequence body) {
        this.body = body;
    }

    /**
     * 푸시 메시지에 할당된 배지 번호를 반환한다.
     *
     * @return 배지 번호
     */
    public int getBadgeNumber() {
        return badgeNumber;
    }

    /**
     * 푸시 메시지에 할당된 배지 번호를 설정한다.
     *
     * @param badgeNumber 배지 번호
     */
    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    /**
     * 사운드 파일명을 반환한다.
     *
     * @return 사운드 파일명
     */
    @Nullable
    public String getSound() {
        return this.sound;
    }

    /**
     * 사운드 파일명을 설정한다.
     *
     * @param sound 사운드 파일명
     */
    public void setSound(@Nullable final String sound) {
        this.sound = sound;
    }

    /**
     * 푸시 메시지 클릭 액션을 반환한다.
     *
     * @return 클릭 액션
     */
    @Nullable
    public String getClickAction() {
        return clickAction;
    }

    /**
     * 푸시 메시지 클릭 액션을 설정한다.
     *
     * @param clickAction 클릭 액션
     */
    public void setClickAction(@Nullable String clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * 푸시 메시지의 수신 확인(분석) 사용 여부를 반환한다.
     *
     * @return 분석 여부
     */
    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    /**
     * 수신 확인 데이터를 반환한다.
     *
     * @return 수신 확인 데이터
     */
    @Nullable
    public String getReceiptData() {
        return receiptData;
    }

    /**
     * 푸시 메시지의 스타일 정보를 반환한다.
     *
     * @return 스타일 정보 또는 {@code null}
     */
    @Nullable
    public StyleInfo getStyle() {
        return style;
    }

    /**
     * 푸시 메시지에 설정된 리치 메시지를 반환한다.
     *
     * @return 리치 메시지 또는 {@code null}
     */
    @Nullable
    public RichMessage getRichMessage() {
        return richMessage;
    }

    /**
     * 푸시 메시지에 첨부된 추가 정보를 반환한다.
     *
     * @return 추가 정보
     */
    @NonNull
    public Map<String, String> getExtras() {
        return this.extras;
    }

    /**
     * Copies every extras entry into a JSON object for the audit log; entries that JSONObject
     * rejects are skipped instead of aborting the log.
     */
    private void logEmptyMessage(@NonNull final Context context, @NonNull final Map<String, String> data) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            try {
                Object value = ToStringUtils.nestedToString(entry.getValue());
                jsonObject.put(entry.getKey(), value);
            } catch (JSONException ignored) {}
        }

        Map<String, Object> params = new HashMap<>();
        params.put("receivedData", ToStringUtils.toString(jsonObject));

        PushAuditLogger.logError(context, "NOTIFICATION", "Receive empty title, empty body, and empty rich message", params);
    }

    @Override
    @NonNull
    public String toString() {
        JSONObject valueObject = new JSONObject();

        try {
            return valueObject
                .put("messageId", this.messageId)
                .put("pushType", this.pushType)
                .put("title", this.title)
                .put("body", this.body)
                .put("badgeNumber", this.badgeNumber)
                .put("sound", this.sound)
                .put("clickAction", this.clickAction)
                .put("isAnalyticsEnabled", this.analyticsEnabled)
                .put("receiptData", this.receiptData)
                .put("richMessage", this.richMessage)
                .put("extras", this.extras)
                .toString(2);
        } catch (JSONException ignored) {}

        // Reached only when a put above fails with JSONException.
        return super.toString();
    }

    /////////////////////////////////////////////////////////////////////////
    // Parcelable implementation: START
    /////////////////////////////////////////////////////////////////////////
    public static final Creator<ToastPushMessage> CREATOR = new Creator<ToastPushMessage>() {
        public ToastPushMessage createFromParcel(Parcel in) {
            return new ToastPushMessage(in);
        }

        public ToastPushMessage[] newArray(int size) {
            return new ToastPushMessage[size];
        }
    };

    /**
     * 파라미터로 지정된 {@link Parcel}을 이용하여 클래스 인스턴스를 초기화한다.
     *
     * @param in {@link Parcel}
     */
    protected ToastPushMessage(Parcel in) {
        // Reads must follow writeToParcel field by field; a null id is restored as an empty
        // string.
        String messageIdFromParcel = in.readString();
        this.messageId = messageIdFromParcel == null
                ? ""
                : messageIdFromParcel;

        // A null push type is restored as "FCM".
        String pushTypeFromParcel = in.readString();
        this.pushType = pushTypeFromParcel == null
                ? "FCM"
                : pushTypeFromParcel;

        // TextUtils parceling keeps parcelable spans, so HTML styled text survives the round trip.
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.body = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.badgeNumber = in.readInt();
        this.sound = in.readString();
        this.clickAction = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false.
        this.analyticsEnabled = (in.readInt() == 1);
        this.receiptData = in.readString();
        this.style = in.readParcelable(StyleInfo.class.getClassLoader());
        this.richMessage = in.readParcelable(RichMessage.class.getClassLoader());

        // Extras are read into a new HashMap, so the restored message does not share a map with
        // the sender.
        this.extras = new HashMap<>();
        in.readMap(this.extras, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeString(this.messageId);
        dest.writeString(this.pushType);
        TextUtils.writeToParcel(this.title, dest, flags);
        TextUtils.writeToParcel(this.body, dest, flags);
        dest.writeInt(this.badgeNumber);
        dest.writeString(this.sound);
        dest.writeString(this.clickAction);
        dest.writeInt(this.analyticsEnabled ? 1 : 0);
        dest.writeString(this.receiptData);
        dest.writeParcelable(this.style, flags);
        dest.writeParcelable(this.richMessage, flags);
        dest.writeMap(this.extras);
    }
    /////////////////////////////////////////////////////////////////////////
    // Parcelable implementation: END
    /////////////////////////////////////////////////////////////////////////
}
