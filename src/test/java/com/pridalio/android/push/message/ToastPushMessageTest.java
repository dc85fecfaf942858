/*
 * Checks how ToastPushMessage reads a push from the string extras given to its constructor: plain
 * values, a style deciding whether title and body are parsed as HTML, rich message buttons, one
 * audit error when title and body are both missing, and a Parcel round trip. Unparseable style or
 * richMessage JSON gives null for that part, while a non-numeric badge throws.
 */
package com.pridalio.android.push.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ToastPushMessageTest {

    static final String RICH_MESSAGE = "{\"buttons\": ["
            + "{\"name\": \"Reply\", \"buttonType\": \"REPLY\", \"hint\": \"Say something\"},"
            + "{\"name\": \"Open\", \"buttonType\": \"OPEN_URL\", \"link\": \"https://example.com/news\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * keyValues alternate key and value; an odd count would throw ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private ToastPushMessage message(String title, String body, String... keyValues) {
        Map<String, String> extras = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            extras.put(keyValues[i], keyValues[i + 1]);
        }
        return new ToastPushMessage(context, "FCM", title, body, extras);
    }

    @Test
    public void readsItsValuesFromTheExtras() {
        ToastPushMessage message = message("Title", "Body", "messageId", "m1", "badge", "3", "sound", "ding",
                "clickAction", "OPEN", "messageDeliveryReceipt", "TRUE", "messageDeliveryReceiptData", "r1");
        assertEquals("m1", message.getMessageId());
        assertEquals(3, message.getBadgeNumber());
        assertEquals("ding", message.getSound());
        assertEquals("OPEN", message.getClickAction());
        assertTrue(message.isAnalyticsEnabled());
        assertEquals("r1", message.getReceiptData());

        ToastPushMessage bare = message("Title", "Body");
        // Without extras, messageId is the empty string, not null, and the badge is 0.
        assertEquals("", bare.getMessageId());
        assertEquals(0, bare.getBadgeNumber());
        assertFalse(bare.isAnalyticsEnabled());
        try {
            // The constructor parses the badge, so x throws there, before any getter is called.
            message("Title", "Body", "badge", "x");
            fail("badge x was accepted");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void htmlStyleTurnsTagsIntoSpans() {
        ToastPushMessage html = message("<b>Hi</b>", "<b>Hi</b>", "style", "{\"useHtml\": true}");
        assertEquals("Hi", html.getTitle().toString());
        // The bold tag becomes one StyleSpan over the two characters of Hi.
        assertEquals(1, ((Spanned) html.getBody()).getSpans(0, 2, StyleSpan.class).length);

        ToastPushMessage plain = message("<b>Hi</b>", "<b>Hi</b>", "style", "{\"useHtml\": false}");
        // With useHtml false the tags stay and the title is the raw String.
        assertEquals("<b>Hi</b>", plain.getTitle());
        // Unparseable style JSON gives a null style, and title and body stay plain text.
        ToastPushMessage malformed = message("<b>Hi</b>", "<b>Hi</b>", "style", "{useHtml");
        assertNull(malformed.getStyle());
        assertEquals("<b>Hi</b>", malformed.getBody());
    }

    @Test
    public void richMessageButtonsAreParsed() {
        List<RichMessage.ButtonInfo> buttons = message("T", "B", "richMessage", RICH_MESSAGE)
                .getRichMessage().getButtons();
        assertEquals(2, buttons.size());
        assertEquals(RichMessage.ButtonInfo.ButtonType.REPLY, buttons.get(0).getButtonType());
        assertEquals("Say something", buttons.get(0).getHint());
        assertEquals(RichMessage.ButtonInfo.ButtonType.OPEN_URL, buttons.get(1).getButtonType());
        assertEquals("https://example.com/news", buttons.get(1).getLink());
        // An unterminated buttons array gives null for the whole rich message, not an empty button
        // list.
        assertNull(message("T", "B", "richMessage", "{\"buttons\": [").getRichMessage());
    }

    @Test
    public void emptyMessageWritesOneAuditErrorWithNestedJson() {
        // ShadowLog keeps earlier lines, so it is cleared to count only this message's.
        ShadowLog.clear();
        // The data extra holds JSON text, which the audit line is expected to nest as an object
        // rather than a quoted string.
        message(null, null, "messageId", "m1", "data", "{\"a\": 1}");
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("PushAuditLogger");
        assertEquals(1, errors.size());
        assertEquals(Log.ERROR, errors.get(0).type);
        assertTrue(errors.get(0).msg.contains("NOTIFICATION"));
        // Whitespace is removed first so the check holds whether or not the JSON is indented.
        assertTrue(errors.get(0).msg.replaceAll("\\s", "").contains("\"data\":{\"a\":1}"));

        // A title alone makes the message non-empty, so no second error is logged.
        message("Title", null);
        assertEquals(1, ShadowLog.getLogsForTag("PushAuditLogger").size());
    }

    @Test
    public void parcelRoundTripKeepsEveryValue() throws Exception {
        ToastPushMessage message = message("<b>Hi</b>", "Body", "messageId", "m1", "badge", "2", "sound", "ding",
                "clickAction", "OPEN", "messageDeliveryReceipt", "true", "messageDeliveryReceiptData", "r1",
                "style", "{\"useHtml\": true}", "richMessage", RICH_MESSAGE);
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        // Rewinds to the start after writing; without it createFromParcel would read from the end.
        parcel.setDataPosition(0);
        ToastPushMessage copy = ToastPushMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("m1", copy.getMessageId());
        assertEquals("FCM", copy.getPushType());
        assertEquals("Hi", copy.getTitle().toString());
        // The copy's title still carries its bold span, not just the text.
        assertEquals(1, ((Spanned) copy.getTitle()).getSpans(0, 2, StyleSpan.class).length);
        assertEquals("Body", copy.getBody().toString());
        assertEquals(2, copy.getBadgeNumber());
        assertEquals("ding", copy.getSound());
        assertEquals("OPEN", copy.getClickAction());
        assertTrue(copy.isAnalyticsEnabled());
        assertEquals("r1", copy.getReceiptData());
        assertTrue(copy.getStyle().isUseHtml());
        assertEquals("https://example.com/news", copy.getRichMessage().getButtons().get(1).getLink());
        assertEquals(message.getExtras(), copy.getExtras());

        // toString is expected to give JSON in which richMessage is itself a JSON string, hence
        // the second parse.
        JSONObject json = new JSONObject(copy.toString());
        assertEquals("m1", json.getString("messageId"));
        assertEquals("Reply", new JSONObject(json.getString("richMessage"))
                .getJSONArray("buttons").getJSONObject(0).getString("name"));
    }
}
