/*
 * Ping-back event whose payload is a JsonObject supplied from outside; its id is built from server
 * time on first request and then cached.
 */
package app.tracking;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util3.ServerClock;

/**
 * Ping-back event carrying a prepared payload, stamped with the current time when built.
 */
public final class EidPingEvent extends Event {

    public static final int KIND = 0;

    @Override public int getPriority() { return 930; }

    public JsonObject payload2;
    public String eventId;

    @Override public JsonElement buildPayload(Context context) {
        JsonObject payload = payload2;
        if (payload != null) {
            // Changes payload2 itself, so each build overwrites the previous timestamp. A null
            // payload is returned as null.
            payload.addProperty("timestamp", ServerClock.now());
        }
        return payload;
    }

    @Override public String getEventId() {
        if (eventId == null) {
            eventId = "eid_ping_back_v2_" + ServerClock.now();
        }
        return eventId;
    }

    @Override public void markSent(boolean success) {
    }
}
