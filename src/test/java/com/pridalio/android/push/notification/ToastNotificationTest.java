/*
 * Checks ToastNotification from posting to tapping. notify builds a notification from a
 * ToastPushMessage and posts it, and tests read it back through Robolectric's notification manager
 * shadow. A tap is replayed by tap, which sends a PendingIntent, expects it to start
 * PushActionService and runs that service, where listeners are called and the content intent or
 * button target is started. Listeners are static, so each test clears them afterwards.
 */
package com.pridalio.android.push.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;

import com.pridalio.android.push.listener.OnActionListener;
import com.pridalio.android.push.listener.OnClickListener;
import com.pridalio.android.push.listener.ReplyActionListener;
import com.pridalio.android.push.message.ToastPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ToastNotificationTest {

    /**
     * Button 0 is a reply with a hint and button 1 opens a link; the tests use both by index.
     */
    private static final String RICH_MESSAGE = "{\"buttons\": ["
            + "{\"name\": \"Reply\", \"buttonType\": \"REPLY\", \"hint\": \"Say something\"},"
            + "{\"name\": \"Open\", \"buttonType\": \"OPEN_URL\", \"link\": \"https://example.com/news\"}]}";

    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf(context.getSystemService(NotificationManager.class));
    /**
     * Listener calls are appended in order, so tests check both which listeners ran and their
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void clearListeners() {
        // The listeners are static and would reach later tests, so each is set back to null.
        ToastNotification.setOnClickListener(null);
        ToastNotification.setOnActionListener(null);
        ToastNotification.setReplyActionListener(null);
    }

    private ToastPushMessage message(String... keyValues) {
        Map<String, String> extras = new HashMap<>();
        // Every message carries badge 4, which shows up as the notification number and in the
        // click listener.
        extras.put("badge", "4");
        for (int i = 0; i < keyValues.length; i += 2) {
            extras.put(keyValues[i], keyValues[i + 1]);
        }
        return new ToastPushMessage(context, "FCM", "Title", "Body", extras);
    }

    private PendingIntent activityIntent() {
        // FLAG_IMMUTABLE gives the explicit mutability flag Android requires of PendingIntents in
        // apps targeting API 31 and up.
        return PendingIntent.getActivity(context, 7, new Intent("com.pridalio.android.test.OPEN"),
                PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sends the PendingIntent as the system would on a tap and runs the service that it starts. */
    private void tap(PendingIntent pendingIntent, Intent fillIn) throws Exception {
        // fillIn is merged into the PendingIntent's intent as it is sent, which is how typed
        // RemoteInput results reach the service.
        pendingIntent.send(context, 0, fillIn);
        // Robolectric records started services instead of running them, so the started intent is
        // taken from the shadow and checked.
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(PushActionService.class.getName(), started.getComponent().getClassName());
        // The service is then built with that intent and driven through onCreate and
        // onStartCommand by hand.
        Robolectric.buildService(PushActionService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void notifyPostsOnTheNamedDefaultChannelOrTheGivenOne() {
        // Set before notify so the default channel gets this name, read back below through the
        // NotificationManager API.
        ToastNotification.setDefaultChannelName(context, "Game news");
        ToastNotification.notify(context, message());
        assertEquals("Game news",
                context.getSystemService(NotificationManager.class)
                        .getNotificationChannel(ToastNotification.DEFAULT_CHANNEL_ID).getName().toString());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals(ToastNotification.DEFAULT_CHANNEL_ID, posted.getChannelId());
        assertEquals("Title", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(4, posted.number);

        // cancelAll empties the posted list, so get(0) below is the new notification.
        context.getSystemService(NotificationManager.class).cancelAll();
        // This overload posts on the given channel instead of the default one.
        ToastNotification.notify(context, "other", message());
        assertEquals("other", notifications.getAllNotifications().get(0).getChannelId());
    }

    @Test
    public void defaultOptionsSetIconAndColourUntilCleared() {
        // Gives the app an icon so the fallback after clearing the options can be checked.
        context.getApplicationInfo().icon = android.R.drawable.sym_def_app_icon;
        ToastNotificationOptions options = new ToastNotificationOptions();
        options.setSmallIcon(android.R.drawable.star_on);
        options.setColor(Color.RED);
        ToastNotification.setDefaultOptions(context, options);
        // The same object comes back, not a copy.
        assertSame(options, ToastNotification.getDefaultOptions(context));
        ToastNotification.notify(context, message());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals(android.R.drawable.star_on, posted.getSmallIcon().getResId());
        assertEquals(Color.RED, posted.color);

        context.getSystemService(NotificationManager.class).cancelAll();
        // null clears the defaults, and the small icon falls back to the application's icon.
        ToastNotification.setDefaultOptions(context, null);
        ToastNotification.notify(context, message());
        assertEquals(android.R.drawable.sym_def_app_icon,
                notifications.getAllNotifications().get(0).getSmallIcon().getResId());
    }

    @Test
    public void notifyWithoutContentIntentOpensTheLaunchActivity() throws Exception {
        // Registers an activity with a MAIN and LAUNCHER filter so the package manager can resolve
        // a launch activity.
        ComponentName launcher = new ComponentName(context, "com.pridalio.android.test.MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        ToastNotification.notify(context, message());
        // Without a given PendingIntent, the tap is expected to start the launch activity through
        // the service.
        tap(notifications.getAllNotifications().get(0).contentIntent, new Intent());
        assertEquals(launcher, shadowOf(context).getNextStartedActivity().getComponent());
    }

    @Test
    public void notifyWithIdPostsTheGivenNotification() {
        Notification notification = new Notification.Builder(context, "other").setContentTitle("Own").build();
        // The caller's notification, built on its own channel, is expected to be posted under id
        // 42 as it is.
        ToastNotification.notify(context, 42, notification);
        assertSame(notification, notifications.getNotification(42));
    }

    @Test
    public void tapCallsTheClickListenerThenSendsTheContentIntent() throws Exception {
        ToastNotification.setOnClickListener(message -> {
            calls.add("click " + message.getBadgeNumber());
            // No activity started yet shows the listener runs before the content intent is sent.
            assertNull(shadowOf(context).peekNextStartedActivity());
        });
        ToastNotification.notify(context, message(), activityIntent());
        tap(notifications.getAllNotifications().get(0).contentIntent, new Intent());
        // click 4 shows the listener got the posted message, badge and all.
        assertEquals(List.of("click 4"), calls);
        assertEquals("com.pridalio.android.test.OPEN", shadowOf(context).getNextStartedActivity().getAction());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void richButtonsCallTheActionListenersAndCancel() throws Exception {
        // Each listener appends one line; the expected list below shows the action listener runs
        // before the reply listener.
        ToastNotification.setOnActionListener((OnActionListener) (message, button, userText) ->
                calls.add("action " + button.getName() + " " + userText));
        ToastNotification.setReplyActionListener((ReplyActionListener) (message, userText) ->
                calls.add("reply " + userText));
        ToastNotification.notify(context, message("richMessage", RICH_MESSAGE), activityIntent());
        Notification posted = notifications.getAllNotifications().get(0);
        // One action per button, in the order of the buttons array.
        assertEquals(2, posted.actions.length);

        Notification.Action reply = posted.actions[0];
        // The reply button's hint becomes its RemoteInput label.
        assertEquals("Say something", reply.getRemoteInputs()[0].getLabel().toString());
        Intent typed = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "On my way");
        // Puts the typed text into the fill-in intent the way the system does when the user
        // replies.
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        tap(reply.actionIntent, typed);
        assertEquals(List.of("action Reply On my way", "reply On my way"), calls);
        // No notifications left shows a button tap cancels the notification.
        assertEquals(0, notifications.size());

        ToastNotification.notify(context, message("richMessage", RICH_MESSAGE), activityIntent());
        tap(notifications.getAllNotifications().get(0).actions[1].actionIntent, new Intent());
        // The open button has no text input, so userText is null.
        assertEquals("action Open null", calls.get(2));
        // The button's link is started as an ACTION_VIEW intent.
        Intent view = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
        assertEquals(0, notifications.size());
    }

    @Test
    public void getServiceIntentTargetsThePushActionService() {
        // Builds the service PendingIntent without posting anything; the content intent travels
        // inside it as EXTRA_CONTENT_INTENT.
        PendingIntent serviceIntent = ToastNotification.getServiceIntent(context, message(), activityIntent());
        assertTrue(shadowOf(serviceIntent).isServiceIntent());
        Intent saved = shadowOf(serviceIntent).getSavedIntent();
        assertEquals(PushActionService.class.getName(), saved.getComponent().getClassName());
        assertNotNull(saved.getParcelableExtra(PushActionService.EXTRA_CONTENT_INTENT));
    }
}
