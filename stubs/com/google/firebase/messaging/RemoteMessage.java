// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not on the build's class path).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message: its data payload and, when it carries one, its notification part. Built from
 * the message's bundle: "gcm.notification.title" and "gcm.notification.body" make the
 * notification, "google.message_id" the id, and every other string entry is data.
 */
public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";
    private static final String KEY_MESSAGE_ID = "google.message_id";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getMessageId() {
        return bundle.getString(KEY_MESSAGE_ID);
    }

    /** The notification part, or null when the message has only data. */
    public Notification getNotification() {
        String title = bundle.getString(NOTIFICATION_PREFIX + "title");
        String body = bundle.getString(NOTIFICATION_PREFIX + "body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
