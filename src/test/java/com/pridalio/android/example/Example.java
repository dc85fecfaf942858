/*
 * Walks through the library as a game would, printing results instead of asserting them. A push
 * message is built from a data map and posted, and the posted notification is read back through
 * Robolectric's shadow of the notification manager. The logger is initialized with a configuration
 * built from an app key, and a listener prints each entry it is handed. Last, a JSON file in the
 * app's raw resources is read and loaded into a localized string container.
 */
package com.pridalio.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.pridalio.android.gamebase.language.LocalizedStringContainer;
import com.pridalio.android.gamebase.language.RawResourceStringLoader;
import com.pridalio.android.gamebase.toastlogger.GamebaseToastLogger;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;
import com.pridalio.android.logger.LogLevel;
import com.pridalio.android.push.message.ToastPushMessage;
import com.pridalio.android.push.notification.ToastNotification;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a game app does with the library, under Robolectric: {@code mvn -q test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();

        // A push message as it arrives in the data map, shown as a notification.
        Map<String, String> data = new HashMap<>();
        data.put("messageId", "event-1");
        data.put("badge", "1");
        ToastPushMessage message = new ToastPushMessage(app, "FCM", "Event", "Double gold today", data);
        ToastNotification.notify(app, message);
        // get(0) takes the first posted notification; with nothing posted it would throw
        // IndexOutOfBoundsException.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        System.out.println("notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));

        // The TOAST logger, with a listener that hears what was sent.
        GamebaseToastLogger.initialize(app, LoggerConfiguration.newBuilder("example-app-key").build());
        // The listener goes in after initialize and before log, so the entry logged below reaches
        // it.
        GamebaseToastLogger.setLoggerListener(log -> System.out.println("logged: " + log));
        Map<String, String> fields = new HashMap<>();
        fields.put("stage", "3");
        GamebaseToastLogger.log(LogLevel.INFO, "stage cleared", fields);

        // Localized strings from the app's res/raw/strings.json.
        LocalizedStringContainer strings = new LocalizedStringContainer();
        strings.loadFromJson(new RawResourceStringLoader().load(app, "strings.json"));
        // EN matches the en section of strings.json, since language codes are matched ignoring
        // case.
        System.out.println("en hello: " + strings.getLocalizedStrings("EN").getLocalizedString("hello"));
    }
}
