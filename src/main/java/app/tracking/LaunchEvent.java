/*
 * Daily launch event. Its shouldSkip and markSent share the stored last-launch time (UBLj0EX4)
 * with InteractLaunchEvent, and its id is a per-day key.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.TimeZone;

import app.util3.MmkvStore;
import app.util3.ServerClock;

/**
 * First launch of the day.
 */
public final class LaunchEvent extends Event {

    public static final int KIND = 0;

    /**
     * Returns true when 3 h (10800000 ms) or more have passed since the last launch, or when less
     * time has passed but the reference-zone day has changed. It returns false only for a recent
     * launch on the same day. retry is set only in the day-change case. Example: last at 23:30 and
     * now 00:30 gives 1 h on a different day, so it returns true with retry set.
     */
    @Override public boolean shouldSkip() {
        long now = System.currentTimeMillis();
        long last = MmkvStore.getLong("UBLj0EX4", 0L);
        long elapsed = Math.abs(now - last);
        if (elapsed >= 10800000L) return true;

        boolean sameDay = EventUtils.isSameDay(now, last);
        if (sameDay) return false;

        if (last != 0L) retry = true;
        return true;
    }

    public boolean retry;

    @Override public boolean isRetry() { return retry; }

    @Override public JsonElement buildPayload(Context context) {
        JsonObject payload = new JsonObject();
        payload.addProperty("o4tc", "launch");
        addCommonFields(payload, ServerClock.now());
        return payload;
    }

    public String eventId;

    /**
     * Uses the same prefix-plus-yyyymmdd scheme as InteractLaunchEvent with a different prefix,
     * cached after the first call.
     */
    @Override public String getEventId() {
        if (eventId == null) {
            StringBuilder id = new StringBuilder("HyqAdb4_");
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
            eventId = id.toString();
        }
        return eventId;
    }

    @Override public int getPriority() { return 980; }

    @Override public void markSent(boolean success) {
        if (!success) return;
        MmkvStore.putLong("UBLj0EX4", System.currentTimeMillis());
    }
}
