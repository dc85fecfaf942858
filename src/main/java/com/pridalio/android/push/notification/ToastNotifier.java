/*
 * Builds notifications from push messages and posts them through the platform's
 * NotificationManager, using a singleton bound to the application context. Every body tap and
 * every action button gets its own PendingIntent to PushActionService, which carries the message,
 * the content intent, the notification id and the button. The shared counter gives out
 * notification ids and request codes. A REPLY button adds a RemoteInput that the service reads
 * back.
 */
package com.pridalio.android.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridalio.android.push.message.RichMessage;
import com.pridalio.android.push.message.ToastPushMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 푸시 메시지로 알림을 만들어 표시한다.
 */
final class ToastNotifier {

    /**
     * This instance is replaced when a different application context is passed in, and its default
     * options go with it.
     */
    private static ToastNotifier instance;

    // Each notification id and PendingIntent request code is new, so extras are never overwritten.
    private static final AtomicInteger requestCode = new AtomicInteger((int) System.currentTimeMillis());

    @NonNull
    private final Context context;
    @Nullable
    private ToastNotificationOptions defaultOptions;

    private ToastNotifier(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Only the application context is kept, so an Activity passed in here is never retained.
     */
    @NonNull
    static synchronized ToastNotifier getInstance(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new ToastNotifier(applicationContext);
        }
        return instance;
    }

    /**
     * Passing null makes later notifications use the application icon and leave the color unset.
     */
    void setDefaultOptions(@Nullable ToastNotificationOptions options) {
        this.defaultOptions = options;
    }

    @Nullable
    ToastNotificationOptions getDefaultOptions() {
        return defaultOptions;
    }

    /**
     * Notification.Builder with a channel id needs API 26 or later, and the channel has to exist
     * before the post.
     */
    void notify(@NonNull String channelId, @NonNull ToastPushMessage message, @Nullable PendingIntent contentIntent) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The default channel is created on every post to that id, using whatever name
        // DefaultChannelNameStore returns at the time.
        if (ToastNotification.DEFAULT_CHANNEL_ID.equals(channelId)) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    DefaultChannelNameStore.getInstance(context).getName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // This draws from the same counter as request codes: with the counter at 100, the
        // notification id is 101, the body intent takes 102, and two buttons take 103 and 104.
        int notificationId = requestCode.incrementAndGet();
        // The field is read once so that the whole build works from the same options object.
        ToastNotificationOptions options = defaultOptions;
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setNumber(message.getBadgeNumber())
                .setAutoCancel(true)
                .setSmallIcon(options != null && options.getSmallIcon() != 0
                        ? options.getSmallIcon()
                        : context.getApplicationInfo().icon)
                .setContentIntent(createServiceIntent(notificationId, message, contentIntent, null));
        // Color is only set when options exist, and in that case 0 is applied too.
        if (options != null) {
            builder.setColor(options.getColor());
        }

        RichMessage richMessage = message.getRichMessage();
        // A message without rich content has no actions.
        if (richMessage != null) {
            for (RichMessage.ButtonInfo button : richMessage.getButtons()) {
                // Actions are built without an icon, with the button name as the label.
                Notification.Action.Builder action = new Notification.Action.Builder(
                        (Icon) null, button.getName(),
                        createServiceIntent(notificationId, message, contentIntent, button));
                // Only REPLY buttons get a text input, stored under KEY_USER_TEXT and labelled
                // with the button's hint.
                if (button.getButtonType() == RichMessage.ButtonInfo.ButtonType.REPLY) {
                    action.addRemoteInput(new RemoteInput.Builder(PushActionService.KEY_USER_TEXT)
                            .setLabel(button.getHint()).build());
                }
                builder.addAction(action.build());
            }
        }
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Posts a notification that has already been built, under the caller's id, without creating
     * any channel.
     */
    void notify(int id, @NonNull Notification notification) {
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    @NonNull
    PendingIntent getServiceIntent(@NonNull ToastPushMessage message, @Nullable PendingIntent contentIntent) {
        // Takes one counter value as the id passed on to the service; createServiceIntent then
        // takes another as the request code.
        return createServiceIntent(requestCode.incrementAndGet(), message, contentIntent, null);
    }

    /**
     * Each call takes a new request code, so FLAG_UPDATE_CURRENT never rewrites another
     * notification's intent.
     */
    @NonNull
    private PendingIntent createServiceIntent(int notificationId,
                                              @NonNull ToastPushMessage message,
                                              @Nullable PendingIntent contentIntent,
                                              @Nullable RichMessage.ButtonInfo button) {
        Intent intent = new Intent(context, PushActionService.class)
                .putExtra(PushActionService.EXTRA_NOTIFICATION_ID, notificationId)
                .putExtra(PushActionService.EXTRA_MESSAGE, message)
                .putExtra(PushActionService.EXTRA_CONTENT_INTENT, contentIntent)
                .putExtra(PushActionService.EXTRA_BUTTON, button);
        // A reply needs a mutable PendingIntent so that the typed text can be filled in.
        int flags = button != null && button.getButtonType() == RichMessage.ButtonInfo.ButtonType.REPLY
                ? PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_IMMUTABLE;
        // Distinct request codes keep the PendingIntents apart even though their Intents differ
        // only in their extras.
        return PendingIntent.getService(context, requestCode.incrementAndGet(), intent,
                flags | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
