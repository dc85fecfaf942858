package com.pridalio.android.push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridalio.android.push.listener.OnActionListener;
import com.pridalio.android.push.listener.OnClickListener;
import com.pridalio.android.push.listener.PushListener;
import com.pridalio.android.push.listener.PushListenerManager;
import com.pridalio.android.push.listener.ReplyActionListener;
import com.pridalio.android.push.message.ToastPushMessage;
import com.pridalio.android.push.notification.util.NotificationUtils;

/**
 * 푸시 메시지를 화면에 표시하는 기능을 제공한다.
 */
public final class ToastNotification {

    /**
     * 기본 채널 ID.
     */
    public static final String DEFAULT_CHANNEL_ID = "toast-default-channel";

    /**
     * 기본 채널 이름을 설정한다.
     *
     * @param context 컨텍스트
     * @param name 기본 채널 이름
     */
    public static void setDefaultChannelName(@NonNull Context context, @NonNull String name) {
        // The name is held by the per-context DefaultChannelNameStore instance rather than set on
        // a channel here.
        DefaultChannelNameStore.getInstance(context).setName(name);
    }

    /**
     * 기본 알림 옵션을 설정한다.
     *
     * @param context 컨텍스트
     * @param options 기본 알림 옵션
     */
    public static void setDefaultOptions(@NonNull Context context, @Nullable ToastNotificationOptions options) {
        // Null is forwarded as is to the ToastNotifier instance.
        ToastNotifier.getInstance(context).setDefaultOptions(options);
    }

    /**
     * 기본 알림 옵션을 반환한다.
     *
     * @param context 컨텍스트
     * @return 기본 알림 옵션
     */
    @Nullable
    public static ToastNotificationOptions getDefaultOptions(@NonNull Context context) {
        return ToastNotifier.getInstance(context).getDefaultOptions();
    }

    /**
     * 액션 버튼 클릭 리스너를 설정한다.
     *
     * @param onActionListener 액션 버튼 클릭 리스너
     */
    public static void setOnActionListener(@Nullable OnActionListener onActionListener) {
        // This listener is registered under RECEIVE_ACTION; the deprecated reply listener uses the
        // separate DEPRECATED_RECEIVE_ACTION type.
        PushListenerManager.getInstance().setListener(PushListener.Type.RECEIVE_ACTION, onActionListener);
    }

    /**
     * 알림 클릭 리스너를 설정한다.
     *
     * @param onClickListener 알림 클릭 리스너
     */
    public static void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // Registered under CLICK_NOTIFICATION; passing null is forwarded unchanged.
        PushListenerManager.getInstance().setListener(PushListener.Type.CLICK_NOTIFICATION, onClickListener);
    }

    /**
     * 기본 채널을 이용하여 알림 메시지를 표시한다.
     *
     * @param context 컨텍스트
     * @param message 푸시 메시지
     * @see ToastPushMessage
     */
    public static void notify(@NonNull Context context, @NonNull ToastPushMessage message) {
        // Overloads without a contentIntent use the application's content intent from
        // NotificationUtils; overloads that take one pass it on as given, even null.
        PendingIntent contentIntent = NotificationUtils.getApplicationContentIntent(context);
        ToastNotifier.getInstance(context).notify(DEFAULT_CHANNEL_ID, message, contentIntent);
    }

    /**
     * 기본 채널을 이용하여 알림 메시지를 표시한다.
     *
     * @param context 컨텍스트
     * @param message 푸시 메시지
     * @param contentIntent 기본 클릭 액션 PendingIntent
     * @see ToastPushMessage
     */
    public static void notify(@NonNull Context context, @NonNull ToastPushMessage message, @Nullable PendingIntent contentIntent) {
        // A null contentIntent is passed through here with no fallback to the application's
        // content intent.
        ToastNotifier.getInstance(context).notify(DEFAULT_CHANNEL_ID, message, contentIntent);
    }

    /**
     * 주어진 채널을 이용하여 알림 메시지를 표시한다.
     *
     * @param context 컨텍스트
     * @param channelId 알림 채널
     * @param message 푸시 메시지
     * @see ToastPushMessage
     */
    public static void notify(@NonNull Context context, @NonNull String channelId, @NonNull ToastPushMessage message) {
        PendingIntent contentIntent = NotificationUtils.getApplicationContentIntent(context);
        ToastNotifier.getInstance(context).notify(channelId, message, contentIntent);
    }

    /**
     * 주어진 채널을 이용하여 알림 메시지를 표시한다.
     *
     * @param context 컨텍스트
     * @param channelId 알림 채널
     * @param message 푸시 메시지
     * @param contentIntent 기본 클릭 액션 PendingIntent
     * @see ToastPushMessage
     */
    public static void notify(@NonNull Context context, @NonNull String channelId, @NonNull ToastPushMessage message, @Nullable PendingIntent contentIntent) {
        ToastNotifier.getInstance(context).notify(channelId, message, contentIntent);
    }

    /**
     * 주어진 알림을 표시한다.
     *
     * @param context 컨텍스트
     * @param id 알림 ID
     * @param notification 표시할 알림
     */
    public static void notify(@NonNull Context context, int id, @NonNull Notification notification) {
        // The caller's Notification and id are handed over directly; no channel id or message is
        // involved in this overload.
        ToastNotifier.getInstance(context).notify(id, notification);
    }

    /**
     * 액션 및 리치 메시지 버튼 클릭 시 실행되는 서비스의 PendingIntent 를 생성한다.
     *
     * @param context 컨텍스트
     * @param message 액션 및 리치 메세지와 관련된 푸시 메세지
     * @param contentIntent 푸시 메시지 컨텐츠 영역 클릭시 실행되는 PendingIntent
     * @return 생성된 PendingIntent
     */
    @NonNull
    public static PendingIntent getServiceIntent(
            @NonNull Context context,
            @NonNull ToastPushMessage message,
            @Nullable PendingIntent contentIntent) {

        // The same contentIntent, possibly null, is handed to the notifier together with the
        // message.
        return ToastNotifier.getInstance(context).getServiceIntent(message, contentIntent);
    }

    /**
     * 푸시 메시지에 입력된 응답을 전달 받기 위해 사용하는 리스너를 설정한다.
     *
     * @deprecated {@link #setOnActionListener(OnActionListener)}를 사용한다.
     */
    @Deprecated
    public static void setReplyActionListener(@Nullable ReplyActionListener replyActionListener) {
        // Kept under its own listener type, separate from the one setOnActionListener uses.
        PushListenerManager.getInstance().setListener(PushListener.Type.DEPRECATED_RECEIVE_ACTION, replyActionListener);
    }
}
