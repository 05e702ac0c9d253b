package app.tracking;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base class for all tracked events.
 * Subclasses define their payload, priority, and dispatch rules.
 */
public abstract class Event {

    /** Priority for queue ordering. */
    public abstract int getPriority();

    /**
     * Whether the event is due to be sent; by default only ping-back events are.
     */
    public boolean shouldSkip() {
        // True only for EidPingEvent instances. Subclasses override it.
        return this instanceof EidPingEvent;
    }

    /** Whether the event is flagged as a retry; false by default. */
    public boolean isRetry() {
        return false;
    }

    public JsonElement payload;

    /** Builds the JSON payload to send. */
    public abstract JsonElement buildPayload(Context context);

    /** Identifier of this event. */
    public abstract String getEventId();

    /** Called with whether the send succeeded. */
    public abstract void markSent(boolean ok);

    /**
     * Writes the common payload fields (nonce and timestamp) to the given obj.
     */
    public static void addCommonFields(JsonObject obj, long timestamp) {
        // Each call draws a fresh 16-character token, so entries built together carry different
        // nonces.
        obj.addProperty("vhs8", EventUtils.randomToken());
        obj.addProperty("timestamp", timestamp);
    }

    /**
     * Shared by every Event. Copy-on-write iteration runs over a snapshot, so changes made during
     * iteration do not throw.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

}
