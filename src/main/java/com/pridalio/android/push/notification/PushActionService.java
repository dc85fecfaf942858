/*
 * A started service that handles taps on a notification and on its action buttons. ToastNotifier
 * builds each PendingIntent with the extras named by the constants below. A tap on the body calls
 * the click listener and then sends the content intent. A button tap dismisses the notification,
 * calls the action listener with any reply text, and then acts on the button type. Each start
 * request stops itself once it has been handled.
 */
package com.pridalio.android.push.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.pridalio.android.push.listener.OnActionListener;
import com.pridalio.android.push.listener.OnClickListener;
import com.pridalio.android.push.listener.PushListener;
import com.pridalio.android.push.listener.PushListenerManager;
import com.pridalio.android.push.listener.ReplyActionListener;
import com.pridalio.android.push.message.RichMessage;
import com.pridalio.android.push.message.ToastPushMessage;

/**
 * 알림 또는 알림의 버튼을 클릭하면 실행되어 리스너를 호출하고 클릭 액션을 수행한다.
 */
public class PushActionService extends Service {

    /**
     * These keys are shared with ToastNotifier, which writes them; the writer and this reader must
     * use the same strings.
     */
    static final String EXTRA_NOTIFICATION_ID = "com.pridalio.android.push.NOTIFICATION_ID";
    static final String EXTRA_MESSAGE = "com.pridalio.android.push.MESSAGE";
    static final String EXTRA_CONTENT_INTENT = "com.pridalio.android.push.CONTENT_INTENT";
    static final String EXTRA_BUTTON = "com.pridalio.android.push.BUTTON";
    /**
     * The RemoteInput result key; ToastNotifier builds reply inputs under this name and
     * onStartCommand reads the typed text with it.
     */
    static final String KEY_USER_TEXT = "com.pridalio.android.push.USER_TEXT";

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extras contain this library's Parcelable classes, so the app's class loader is set
        // before getParcelableExtra unmarshals them.
        intent.setExtrasClassLoader(getClassLoader());
        ToastPushMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
        PendingIntent contentIntent = intent.getParcelableExtra(EXTRA_CONTENT_INTENT);
        RichMessage.ButtonInfo button = intent.getParcelableExtra(EXTRA_BUTTON);
        PushListenerManager listeners = PushListenerManager.getInstance();

        // A null button means the tap was on the notification body, because ToastNotifier passes a
        // null button for the content intent.
        if (button == null) {
            // The cast assumes that the listener stored under CLICK_NOTIFICATION implements
            // OnClickListener; any other type throws ClassCastException.
            OnClickListener onClickListener = (OnClickListener) listeners.getListener(PushListener.Type.CLICK_NOTIFICATION);
            if (onClickListener != null) {
                onClickListener.onClick(message);
            }
            // The content intent is sent even when no click listener is set.
            send(contentIntent);
        } else {
            // Auto-cancel only covers body taps, so a button tap removes the notification here; 0
            // is used when the id extra is missing.
            getSystemService(NotificationManager.class).cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0));

            // Only a reply action carries RemoteInput results, so for any other button type
            // userText remains null.
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            CharSequence typed = results == null ? null : results.getCharSequence(KEY_USER_TEXT);
            String userText = typed == null ? null : typed.toString();

            // The action listener is called for every button type, and it is called before the
            // type-specific handling below.
            OnActionListener onActionListener = (OnActionListener) listeners.getListener(PushListener.Type.RECEIVE_ACTION);
            if (onActionListener != null) {
                onActionListener.onAction(message, button, userText);
            }
            switch (button.getButtonType()) {
                case REPLY:
                    ReplyActionListener replyActionListener =
                            (ReplyActionListener) listeners.getListener(PushListener.Type.DEPRECATED_RECEIVE_ACTION);
                    // The old reply listener only gets a call when text was actually entered.
                    if (replyActionListener != null && userText != null) {
                        replyActionListener.onReceive(message, userText);
                    }
                    break;
                case OPEN_APP:
                    send(contentIntent);
                    break;
                case OPEN_URL:
                    // NEW_TASK is required because the activity is started from a Service context
                    // and not from an Activity.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(button.getLink()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                // DISMISS needs nothing more, since the notification was already cancelled above.
                default:
                    break;
            }
        }
        // Passing startId stops the service only if no later start request has come in since this
        // one.
        stopSelf(startId);
        // If the process is killed, the service is not restarted, and pending intents are not
        // redelivered.
        return START_NOT_STICKY;
    }

    /**
     * Does nothing when there is no content intent, and ignores the exception if the PendingIntent
     * has already been cancelled.
     */
    private static void send(@Nullable PendingIntent contentIntent) {
        if (contentIntent == null) {
            return;
        }
        try {
            contentIntent.send();
        } catch (PendingIntent.CanceledException ignored) {}
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means that clients cannot bind to this service.
        return null;
    }
}
