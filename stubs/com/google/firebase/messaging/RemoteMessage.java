// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging; needs Google
// Play services). One push message held as the Bundle it arrived in. getData() is the message's
// string extras minus the transport keys ("google.*", "gcm.*", "from", "message_type",
// "collapse_key"); getNotification() is built from the "gcm.n.*" display keys when the message has
// any, else null. Both can be replaced with the setters.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    /** The display part of a push ("gcm.n.title" / "gcm.n.body"). */
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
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

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;
    private boolean notificationRead;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type")
                        && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public Notification getNotification() {
        if (!notificationRead) {
            notificationRead = true;
            String title = bundle.getString("gcm.n.title");
            String body = bundle.getString("gcm.n.body");
            if (title != null || body != null) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
        this.notificationRead = true;
    }
}
