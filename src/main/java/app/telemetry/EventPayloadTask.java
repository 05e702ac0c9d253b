/*
 * Runnable that turns a named event and its extra fields into one JSON object on the sender's
 * executor, then passes it to EventSender.onResult for storage. EventSender.send creates it with
 * the timestamp already filled in. Any failure while building prints the stack trace and drops the
 * event.
 */
package app.telemetry;

import android.text.TextUtils;

import app.tracking.Event;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class EventPayloadTask implements Runnable {
    public final EventSender sender;
    public final boolean isPing;
    public final String eventName;
    public final JsonObject payload;
    public final long timestamp;

    public EventPayloadTask(EventSender sender, boolean isPing, String eventName, JsonObject payload, long timestamp) {
        this.sender = sender;
        this.isPing = isPing;
        this.eventName = eventName;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String name = this.eventName;
        long time = this.timestamp;
        EventSender eventSender = this.sender;
        eventSender.getClass();
        // The isPing flag selects one of two fixed values for the o4tc key.
        String type = this.isPing ? "jfif" : "lnel";
        JsonObject event = null;
        try {
            event = new JsonObject();
            event.addProperty("o4tc", type);
            // A null or empty name leaves the boyq key out rather than writing an empty value.
            if (!TextUtils.isEmpty(name)) {
                event.addProperty("boyq", name);
            }
            JsonObject extras = this.payload;
            if (extras != null) {
                for (String key : extras.keySet()) {
                    // Extras are copied except empty keys and any timestamp key, so the time comes
                    // only from Event.addCommonFields below. An extra named o4tc or boyq replaces
                    // the value set above.
                    if (!TextUtils.isEmpty(key) && !"timestamp".equals(key)) {
                        JsonElement value = extras.get(key);
                        if (value != null) {
                            event.add(key, value);
                        }
                    }
                }
            }
            Event.addCommonFields(event, time);
        } catch (Throwable e) {
            e.printStackTrace();
            event = null;
        }
        if (event != null) {
            // Passing a null Event makes onResult store the object with priority 0 and no event
            // id.
            eventSender.onResult(event, null);
        }
    }
}
