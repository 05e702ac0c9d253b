/*
 * One-time registration event that puts register, install and launch entries in one array. A
 * stored send time under SEgDXtiA marks it as done.
 */
package app.tracking;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util3.MmkvStore;
import app.util3.ServerClock;

/**
 * Registration event: fired once per device lifetime.
 * Includes a register entry, install data, and a launch.
 */
public final class RegisterEvent extends Event {

    @Override public int getPriority() { return 1000; }

    public static volatile boolean registered;

    /** Returns true if the register event has already been sent or stored. */
    public static boolean isRegistered() {
        // Once true, the cached flag avoids further storage reads. While it is false, each call
        // reads the store again, so a send recorded by another instance is noticed.
        if (registered) return true;
        registered = MmkvStore.getLong("SEgDXtiA", 0L) > 0L;
        return registered;
    }

    @Override public boolean shouldSkip() {
        // Returns true as long as no send time has been stored.
        return !isRegistered();
    }

    @Override public JsonElement buildPayload(Context context) {
        JsonArray arr = new JsonArray();
        try {
            JsonObject regObj = new JsonObject();
            regObj.addProperty("o4tc", "register");
            regObj.addProperty("zj3z", -1);
            addCommonFields(regObj, ServerClock.now());
            arr.add(regObj);

            arr.add(InstallEvent.buildInstallPayload(context));

            JsonObject launchObj = new JsonObject();
            launchObj.addProperty("o4tc", "launch");
            addCommonFields(launchObj, ServerClock.now());
            arr.add(launchObj);
        } catch (Throwable ignored) {
        }
        return arr;
    }

    /**
     * The id is fixed, so every instance shares it.
     */
    @Override public String getEventId() { return "pLggQtyg"; }

    @Override public void markSent(boolean success) {
        if (!success) return;
        // Only a successful send records the time. A failure leaves isRegistered false, so
        // shouldSkip keeps returning true.
        MmkvStore.putLong("SEgDXtiA", System.currentTimeMillis());
    }
}
