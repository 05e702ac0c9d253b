/*
 * Update-version event with a fixed id, a payload of its type plus nonce and timestamp, and no
 * action after sending.
 */
package app.tracking;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util3.ServerClock;

/**
 * Version-update event.
 */
public final class VersionEvent extends Event {

    @Override public int getPriority() { return 940; }

    /**
     * Always returns true, while the base rule returns true only for ping-back events.
     */
    @Override public boolean shouldSkip() {
        return true;
    }

    @Override public JsonElement buildPayload(Context context) {
        JsonObject payload = new JsonObject();
        payload.addProperty("o4tc", "updateVersion");
        addCommonFields(payload, ServerClock.now());
        return payload;
    }

    @Override public String getEventId() { return "eid_version"; }

    @Override public void markSent(boolean success) {
    }
}
