/*
 * Singleton that queues events, keeps them in SQLite through an EventStore and uploads them in
 * batches. send builds events on a single-thread scheduled executor. onResult stores each result,
 * then either tries an upload at once or schedules a delayed retry. trySend loads up to five
 * stored records that share the same count value, parses their JSON text into one array and posts
 * it with Network2.send. The sending flag limits this to one upload in flight at a time, and
 * cachedBatch plus the retry fields are shared state touched from several of these paths.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

import app.batch.EventBatch;
import device.DeviceId;
import app.net.RequestPayload;
import app.network.Network2;
import app.tracking.AppConfig;
import app.tracking.EidPingEvent;
import app.tracking.Event;
import app.tracking.EventRecord;
import app.tracking.EventUtils;
import app.tracking.RegisterEvent;
import app.util3.MmkvStore;
import app.util3.ServerClock;
import app.util3.TaskExecutor;
import com.google.firebase.messaging.o_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventSender {

    public static final EventSender INSTANCE = new EventSender();
    public Context context;
    public boolean enabled = false;
    public int failCount = 0;
    public final o_2 store = new o_2(26);
    /**
     * True while a batch upload is in progress. trySend sets it with compareAndSet, and each of
     * its later early exits resets it.
     */
    public final AtomicBoolean sending = new AtomicBoolean(false);
    /**
     * A single worker thread, so event building, result handling and scheduled retries submitted
     * here run one at a time.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final o_2 batchTask = new o_2(28, false);
    /**
     * The last non-empty batch from loadBatch. It is reused until onResult clears it after a new
     * event is stored.
     */
    public volatile EventBatch cachedBatch = null;
    public long lastFlushTime = 0L;
    public boolean usingFallback = false;
    /**
     * Maps an event id to the Future of its BatchSendTask so a later immediate send or a batch
     * upload can cancel it.
     */
    public final ConcurrentHashMap pendingFutures = new ConcurrentHashMap();
    /**
     * retryCode and retryDelay describe the retry held in retryFuture; both are reset to 0
     * whenever that retry is replaced or dropped.
     */
    public Future retryFuture;
    public int retryCode;
    public int retryDelay;

    /**
     * Negative delays become 0. An unfinished retry is kept when the new code is non-negative or
     * the new delay is not shorter. For example, with 60000 pending, a call with code -108 and
     * 30000 replaces it, while one with 90000 does not.
     */
    public final void scheduleRetry(int delayMs, int code) {
        int delay = Math.max(0, delayMs);
        Future future = this.retryFuture;
        if (future != null && !future.isDone() && (code > -1 || delay >= this.retryDelay)) {
            AppConfig appConfig = AppConfig.instance;
            return;
        }
        AppConfig appConfig2 = AppConfig.instance;
        androidx.camera.video.internal.audio.f retryTask = new androidx.camera.video.internal.audio.f(this, code, 8);
        long delayLong = delay;
        Future future2 = this.retryFuture;
        if (future2 != null) {
            if (!future2.isDone()) {
                // cancel(false) does not interrupt a retry that has already started; it only stops
                // one still waiting.
                future2.cancel(false);
            }
            this.retryFuture = null;
        }
        this.retryCode = 0;
        this.retryDelay = 0;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        // A zero delay is submitted at once rather than scheduled. The code and delay are recorded
        // only after the new future exists.
        this.retryFuture = delayLong == 0L
                ? scheduledExecutorService.submit(retryTask)
                : scheduledExecutorService.schedule(retryTask, delayLong, TimeUnit.MILLISECONDS);
        this.retryCode = code;
        this.retryDelay = delay;
    }

    /**
     * Removes and interrupts the single-event send task for each record's tag, so records about to
     * go out in this batch do not also go out on their own.
     */
    public final void cancelPending(EventBatch eventBatch) {
        if (EventBatch.isEmpty(eventBatch)) {
            return;
        }
        eventBatch.getClass();
        Iterator it = eventBatch.records.iterator();
        while (true) {
            while (it.hasNext()) {
                String tag = ((EventRecord) it.next()).tag;
                if (!TextUtils.isEmpty(tag)) {
                    Future future = (Future) this.pendingFutures.remove(tag);
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
            return;
        }
    }

    /**
     * Hands the outcome of a batch upload to the executor. The sending flag is cleared here only
     * when the batch is empty or the submission throws; otherwise it stays set at this point.
     */
    public final void onSent(final EventBatch eventBatch, final boolean success, final Throwable error) {
        if (!EventBatch.isEmpty(eventBatch)) {
            try {
                this.executor.submit(new androidx.camera.core.impl.utils.futures.c(this, success, eventBatch, error));
                return;
            } catch (Throwable ignored) {
            }
        }
        this.sending.set(false);
    }

    /**
     * An empty event name with a payload whose o4tc equals ping_back_v2 goes straight to
     * sendImmediate as an EidPingEvent. Everything else gets a timestamp, with 0 replaced by
     * ServerClock.now(), and is built by EventPayloadTask on the executor.
     */
    public final void send(String eventName, JsonObject payload, long timestamp, boolean isPing) {
        if (TextUtils.isEmpty(eventName)) {
            int priority = EidPingEvent.priority;
            boolean isPingBack;
            if (payload != null) {
                Random random = EventUtils.random;
                String type;
                if (payload.has("o4tc")) {
                    try {
                        // getAsString can throw for a non-primitive value, and that case is
                        // treated as having no type.
                        type = payload.get("o4tc").getAsString();
                    } catch (Throwable ignored) {
                        type = null;
                    }
                } else {
                    type = null;
                }
                isPingBack = "ping_back_v2".equals(type);
            } else {
                isPingBack = false;
            }
            if (isPingBack) {
                EidPingEvent eidPingEvent = new EidPingEvent();
                eidPingEvent.payload2 = payload;
                Context context = this.context;
                // The ping event's payload is built once and cached on the event.
                if (eidPingEvent.payload == null) {
                    eidPingEvent.payload = eidPingEvent.buildPayload(context);
                }
                JsonElement jsonElement = eidPingEvent.payload;
                AppConfig appConfig = AppConfig.instance;
                sendImmediate(jsonElement, eidPingEvent);
                return;
            }
        }
        if (timestamp == 0) {
            timestamp = ServerClock.now();
        }
        AppConfig appConfig2 = AppConfig.instance;
        final EventPayloadTask eventPayloadTask = new EventPayloadTask(this, isPing, eventName, payload, timestamp);
        this.executor.submit(eventPayloadTask);
    }

    /**
     * Returns true once an upload has been handed to Network2, and false on each skip. A minCount
     * of -1 or below accepts any non-empty batch; for example, minCount 3 with two loaded records
     * skips. force bypasses the registration gate below.
     */
    public final boolean trySend(int minCount, boolean force) {
        boolean contains;
        if (this.sending.get()) {
            return false;
        }
        // Before registration, and unless forced, an upload goes ahead only if a record tagged
        // pLggQtyg exists in the store or in the loaded batch. The first time this gate is passed,
        // the current time is saved under SEgDXtiA.
        if (!RegisterEvent.isRegistered() && !force) {
            o_2 eventStore = this.store;
            eventStore.getClass();
            boolean hasEvent = false;
            try {
                hasEvent = ((EventStore) eventStore.u_3).hasEvent();
            } catch (Throwable ignored) {
            }
            if (!hasEvent) {
                boolean found = false;
                try {
                    EventBatch batch = loadBatch();
                    if (!EventBatch.isEmpty(batch)) {
                        batch.getClass();
                        Iterator it = batch.records.iterator();
                        while (it.hasNext()) {
                            if ("pLggQtyg".equals(((EventRecord) it.next()).tag)) {
                                found = true;
                                break;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                if (!found) {
                    AppConfig appConfig = AppConfig.instance;
                    return false;
                }
            }
            MMKV mmkv = MmkvStore.mmkv;
            if (TextUtils.isEmpty("SEgDXtiA")) {
                contains = false;
            } else {
                try {
                    contains = MmkvStore.getInstance().contains("SEgDXtiA");
                } catch (Throwable ignored) {
                    contains = false;
                }
            }
            if (!contains) {
                MmkvStore.putLong("SEgDXtiA", System.currentTimeMillis());
            }
        }
        if (!Network2.isConnected(this.context)) {
            return false;
        }
        // Using compareAndSet here, and not just the earlier get, means two callers that both
        // passed the first check cannot both continue; only the winner does.
        if (!this.sending.compareAndSet(false, true)) {
            return false;
        }
        Random random = EventUtils.random;
        // Without a device id nothing is sent, and usingFallback is left true for other readers.
        boolean noDeviceId = TextUtils.isEmpty(DeviceId.instance.getId());
        this.usingFallback = noDeviceId;
        if (noDeviceId) {
            this.sending.set(false);
            return false;
        }
        try {
            final EventBatch batch2 = loadBatch();
            if (EventBatch.isEmpty(batch2)) {
                this.sending.set(false);
                return false;
            }
            if (minCount > -1) {
                batch2.getClass();
                if (batch2.records.size() < minCount) {
                    this.sending.set(false);
                    return false;
                }
            }
            // Single-event sends for these records are cancelled before the batch is posted.
            cancelPending(batch2);
            AppConfig appConfig2 = AppConfig.instance;
            batch2.getClass();
            if (com.bumptech.glide.c.a_5 == null) {
                com.bumptech.glide.c.a_5 = new GsonBuilder().setLenient().create();
            }
            Gson gson = com.bumptech.glide.c.a_5;
            JsonArray jsonArray = new JsonArray();
            Iterator it2 = batch2.records.iterator();
            while (it2.hasNext()) {
                // Each record's stored JSON text is parsed back into a tree, so the batch goes out
                // as one array of objects rather than strings. batch2.count is passed with it into
                // RequestPayload.
                jsonArray.add(gson.fromJson(((EventRecord) it2.next()).label, JsonElement.class));
            }
            appConfig2.getClass();
            Network2.send(this.context, new RequestPayload(jsonArray, batch2.count), new com.yandex.div.core.view2.animations.b_2(this, batch2, false, 13));
            return true;
        } catch (Throwable ignored) {
            this.sending.set(false);
            return true;
        }
    }

    /**
     * Stores a built event with the event's priority and id, or with priority 0 and no id when
     * event is null. It then decides between an immediate upload and a delayed retry.
     */
    public final void onResult(JsonElement jsonElement, Event event) {
        String eventId;
        o_2 eventStore = this.store;
        eventStore.getClass();
        boolean inserted;
        try {
            int priority = event != null ? event.getPriority() : 0;
            eventId = event != null ? event.getEventId() : null;
            // For an array, every element is inserted even after one fails. inserted ends up false
            // if any insert reported failure.
            if (jsonElement instanceof JsonArray) {
                Iterator it = ((JsonArray) jsonElement).iterator();
                inserted = true;
                while (it.hasNext()) {
                    if (!((EventStore) eventStore.u_3).insertEvent((JsonElement) it.next(), priority, eventId)) {
                        inserted = false;
                    }
                }
            } else {
                inserted = ((EventStore) eventStore.u_3).insertEvent(jsonElement, priority, eventId);
            }
        } catch (Throwable ignored) {
            inserted = false;
        }
        if (event != null) {
            try {
                String name = event.getClass().getName();
                if (!TextUtils.isEmpty(name)) {
                    Event.listeners.remove(name);
                }
                // markSent receives whether every insert succeeded.
                event.markSent(inserted);
            } catch (Throwable ignored) {
            }
        }
        // Dropping the cached batch makes the next loadBatch reread the table, which now includes
        // the new rows.
        this.cachedBatch = null;
        this.failCount = 0;
        // Skipped flushes fall through to scheduling a delayed retry.
        flush:
        {
            // A non-retry event always leads to an upload attempt. A null event does so only when
            // at least 5 rows are stored and 5 seconds have passed since the last flush. For
            // example, 4 stored rows, or a flush 3000 ms ago, fall through to the delayed retry.
            if (event == null || !event.isRetry()) {
                AppConfig appConfig = AppConfig.instance;
                if (event != null) {
                    this.lastFlushTime = System.currentTimeMillis();
                } else {
                    if (((EventStore) this.store.u_3).count2() < Math.max(2, 5)) {
                        break flush;
                    }
                    long now = System.currentTimeMillis();
                    if (Math.abs(now - this.lastFlushTime) < 5000) {
                        break flush;
                    }
                    this.lastFlushTime = now;
                }
                // A pending -108 retry is cancelled because this upload attempt takes its place.
                // Retries with other codes are left alone.
                if (this.retryCode == -108) {
                    Future future = this.retryFuture;
                    if (future != null) {
                        if (!future.isDone()) {
                            future.cancel(false);
                        }
                        this.retryFuture = null;
                    }
                    this.retryCode = 0;
                    this.retryDelay = 0;
                }
                // -102 is below -1, so trySend applies no minimum batch size. A RegisterEvent
                // forces its way past the registration gate.
                trySend(-102, event instanceof RegisterEvent);
                return;
            }
        }
        // Runs only when no -108 retry is recorded. The delay is 30 to 119 seconds: nextInt(90)
        // gives 0 to 89, plus 30, times 1000; for example, 45 gives 75000 ms.
        if (this.retryCode != -108) {
            int retryDelayMs = ((EventUtils.random.nextInt(90) + 30) * 1000) + 0;
            int currentDelay = this.retryDelay;
            // A retry is scheduled only if none is recorded or if the new delay is shorter than
            // the recorded one.
            if (currentDelay <= 0 || currentDelay > retryDelayMs) {
                AppConfig appConfig2 = AppConfig.instance;
                scheduleRetry(retryDelayMs, -108);
            }
        }
        AppConfig appConfig3 = AppConfig.instance;
    }

    /**
     * Returns the cached batch when it has records. Otherwise it reads up to five rows and keeps
     * those whose count equals the first row's; for example, counts 7, 7, 6, 7 give a batch of
     * three records with count 7. A failed read yields null, and only a non-empty result is
     * cached.
     */
    public final EventBatch loadBatch() {
        EventBatch batch;
        EventBatch eventBatch = this.cachedBatch;
        if ((eventBatch == null ? 0 : eventBatch.records.size()) > 0) {
            return this.cachedBatch;
        }
        o_2 eventStore = this.store;
        eventStore.getClass();
        try {
            List events = ((EventStore) eventStore.u_3).getEvents();
            batch = !events.isEmpty() ? new EventBatch(((EventRecord) events.get(0)).count) : null;
            Iterator it = events.iterator();
            while (true) {
                if (it.hasNext()) {
                    EventRecord eventRecord = (EventRecord) it.next();
                    // When the list is empty, batch stays null, but the loop body never runs in
                    // that case.
                    if (eventRecord != null && eventRecord.count == batch.count) {
                        batch.records.add(eventRecord);
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable ignored) {
            batch = null;
        }
        if (!EventBatch.isEmpty(batch)) {
            this.cachedBatch = batch;
        }
        return batch;
    }

    /**
     * First submits a task holding the element and the event to the executor. Then, only while a
     * batch upload is in flight and the event is not a retry, it also starts a BatchSendTask,
     * cancelling any earlier task for the same event id.
     */
    public final void sendImmediate(JsonElement jsonElement, Event event) {
        if (jsonElement == null) {
            return;
        }
        this.executor.submit(new com.appsflyer.internal.f(this, jsonElement, 21, event));
        if (this.sending.get() && event != null && !event.isRetry()) {
            String eventId = event.getEventId();
            ConcurrentHashMap futures = this.pendingFutures;
            Future future = (Future) futures.remove(eventId);
            if (future != null) {
                future.cancel(true);
            }
            BatchSendTask batchSendTask = new BatchSendTask(this, event);
            // The future is set on the task only after execute returns. A run that starts before
            // that sees null and is not treated as cancelled.
            Future futureExecute = TaskExecutor.execute(batchSendTask);
            batchSendTask.future = futureExecute;
            futures.put(eventId, futureExecute);
        }
    }
}
