/*
 * Runnable that sends one event on its own rather than as part of a stored batch. It builds the
 * event's JSON once, wraps it in a one-element array when needed and caches the resulting
 * RequestPayload. It then hands the payload to Network2.send unless its future was cancelled.
 * EventSender.sendImmediate creates it and keeps its Future both here and in the sender's
 * pendingFutures map, keyed by event id. Without connectivity or a device id the run does nothing
 * beyond updating the sender's usingFallback flag.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

import device.DeviceId;
import app.net.RequestPayload;
import app.network.Network2;
import app.tracking.AppConfig;
import app.tracking.Event;
import app.tracking.EventUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Random;
import java.util.concurrent.Future;

public final class BatchSendTask implements Runnable {
    public final EventSender sender;
    public final Event event;
    public final String eventId;
    /**
     * Built on the first run that gets past the connectivity and device id checks, then reused by
     * later runs, so the payload is computed only once.
     */
    public RequestPayload batch;
    public Future future;
    public int attempts;

    public BatchSendTask(EventSender sender, Event event) {
        this.sender = sender;
        this.event = event;
        this.eventId = event.getEventId();
        this.attempts = 0;
    }

    @Override
    public final void run() {
        EventSender sender = this.sender;
        if (Network2.isConnected(sender.context)) {
            Random random = EventUtils.random;
            // Writes the sender's shared usingFallback flag. An empty device id stops the run
            // before any payload is built.
            sender.usingFallback = TextUtils.isEmpty(DeviceId.instance.getId());
            if (sender.usingFallback) {
                return;
            }
            Event event = this.event;
            if (this.batch == null) {
                Context context = sender.context;
                // The payload is cached on the event itself, so any other code using the same
                // Event instance reuses it.
                if (event.payload == null) {
                    event.payload = event.buildPayload(context);
                }
                JsonElement payload = event.payload;
                JsonArray payloadArray;
                if (payload instanceof JsonArray) {
                    payloadArray = (JsonArray) payload;
                } else {
                    // A single element is wrapped so both branches hand RequestPayload an array,
                    // e.g. {...} becomes [{...}].
                    payloadArray = new JsonArray(1);
                    try {
                        payloadArray.add(payload);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                AppConfig appConfig = AppConfig.instance;
                appConfig.getClass();
                int code = com.yandex.div.internal.util.b_2.H(sender.context);
                this.batch = new RequestPayload(payloadArray, code);
            }
            Future future = this.future;
            // Sending is skipped only when a future was attached and has since been cancelled, as
            // cancelPending and sendImmediate do for the same event id. A null future still sends.
            if (future == null || !future.isCancelled()) {
                Network2.send(sender.context, this.batch, new com.yandex.div.core.view2.animations.b_2(this, this, false, 14));
            }
        }
    }
}
