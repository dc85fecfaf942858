package com.pridalio.android.push.message;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 푸시 메시지와 알림 채널 ID를 포함한 객체.
 */
public class ToastRemoteMessage {

    @NonNull
    private final ToastPushMessage message;
    @Nullable
    private final String senderId;
    /**
     * Unlike message and senderId, the channel is mutable, so setChannelId can move the message to
     * another channel after construction.
     */
    @NonNull
    private String channelId;

    /**
     * {@link ToastRemoteMessage} 인스턴스를 초기화한다.
     *
     * @param channelId 알림 채널 ID
     * @param message 푸시 메시지
     * @param senderId 메시지 발송자 ID
     */
    public ToastRemoteMessage(@NonNull String channelId, @NonNull ToastPushMessage message, @Nullable String senderId) {
        this.channelId = channelId;
        this.message = message;
        // senderId may be null; it is stored as given.
        this.senderId = senderId;
    }

    /**
     * 알림 채널 ID를 반환한다.
     *
     * @return 알림 채널 ID
     */
    @NonNull
    public String getChannelId() {
        return channelId;
    }

    /**
     * 알림 채널 ID를 설정한다.
     *
     * @param channelId 알림 채널 ID
     */
    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    /**
     * 푸시 메시지를 반환한다.
     *
     * @return 푸시 메시지
     */
    @NonNull
    public ToastPushMessage getMessage() {
        return message;
    }

    /**
     * 메시지 발송자 ID를 반환한다.
     *
     * @return 메시지 발송자 ID
     */
    @Nullable
    public String getSenderId() {
        return senderId;
    }
}
