/*
 * Heartbeat event that sends an interact_launch entry and, when the day has changed, a launch
 * entry in the same array. shouldSkip works out launchPending from the stored last-sent time, and
 * buildPayload reads that flag. On success, markSent writes the last-sent times back to MMKV.
 * getEventId caches a per-day id built from server time in the reference zone.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yandex.div.core.view2.animations.b_2;

import java.util.Calendar;
import java.util.TimeZone;

import app.util3.MmkvStore;
import app.util3.ServerClock;

/**
 * Periodic heartbeat ping. Fired when either the last interact-launch
 * was more than 4 h ago, or it was sent on a different day.
 * Piggybacks a first-of-day "launch" event payload when pending.
 */
public final class InteractLaunchEvent extends Event {

    public static final int KIND = 0;

    @Override public int getPriority() { return 950; }

    @Override
    public boolean shouldSkip() {
        // Returns false only when the last heartbeat was under 4 h (14400000 ms) ago and on the
        // same reference-zone day; in that case launchPending is left unchanged. Every other case
        // returns true, with launchPending true exactly when the day differs. Example: a last
        // heartbeat at 22:00 and now 01:00 the next day gives 3 h on a different day, so it
        // returns true with launchPending set. A stored 0 also sets launchPending.
        long now = System.currentTimeMillis();
        long lastSent = MmkvStore.getLong("B7GBhc8mV", 0L);
        long elapsed = Math.abs(now - lastSent);
        boolean sameDay = EventUtils.isSameDay(now, lastSent);
        if (elapsed < 14400000L) {
            if (!sameDay) {
                launchPending = true;
            } else {
                return false;
            }
        } else {
            launchPending = !sameDay;
        }
        return true;
    }

    public boolean launchPending;
    public LaunchEvent launchEvent;

    @Override
    public JsonElement buildPayload(Context context) {
        JsonArray arr = new JsonArray();
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("o4tc", "interact_launch");
            addCommonFields(obj, ServerClock.now());
            arr.add(obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (launchPending) {
            try {
                if (launchEvent == null) {
                    // The LaunchEvent only records that a launch entry was added, since the entry
                    // itself is built here. No LaunchEvent is created when b_2.y is true.
                    launchEvent = b_2.y ? null : new LaunchEvent();
                    if (launchEvent != null) launchEvent.retry = false;
                }
                if (launchEvent != null) {
                    JsonObject obj = new JsonObject();
                    obj.addProperty("o4tc", "launch");
                    addCommonFields(obj, ServerClock.now());
                    arr.add(obj);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return arr;
    }

    public String cachedId;

    @Override
    public String getEventId() {
        if (cachedId == null) {
            // The id is this prefix plus yyyymmdd in the reference zone, so instances built on the
            // same day share an id. It is cached after the first call.
            StringBuilder id = new StringBuilder("lpZZvOkY");
            long now = ServerClock.now();
            Calendar cal = Calendar.getInstance();
            if (AppConfig.instance.timeZone == null && !TextUtils.isEmpty("GMT-5")) {
                try {
                    AppConfig.instance.timeZone = TimeZone.getTimeZone("GMT-5");
                } catch (Throwable ignored) {
                }
            }
            cal.setTimeZone(AppConfig.instance.timeZone);
            id.append(EventUtils.toDayKey(cal, now));
            cachedId = id.toString();
        }
        return cachedId;
    }

    @Override
    public void markSent(boolean success) {
        if (!success) return;
        MmkvStore.putLong("B7GBhc8mV", System.currentTimeMillis());
        // launchEvent is non-null only if a launch entry was added. The launch time key, which
        // LaunchEvent.shouldSkip reads, advances only in that case.
        if (launchEvent != null) {
            MmkvStore.putLong("UBLj0EX4", System.currentTimeMillis());
        }
    }
}
