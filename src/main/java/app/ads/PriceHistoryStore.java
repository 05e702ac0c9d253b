/*
 * Loads, saves and caches PriceHistory objects as JSON strings in AdCacheStore under a fixed
 * prefix plus the key. getAverage checks the in-memory map first, then storage, and finally
 * creates and saves an empty history. Every storage access is skipped when o0_2.e() returns null.
 */
package app.ads;

import java.util.HashMap;

import app.iap.StringConcat;

public abstract class PriceHistoryStore {

    /**
     * In-memory cache per key; it is filled only while storage is available.
     */
    public static final HashMap<String, PriceHistory> cache = new HashMap<>();

    public static PriceHistory load(String key) {
        // Returns null when storage is unavailable, so the caller creates a fresh history.
        if (com.mitavio.sdk.o0_2.e() == null) {
            return null;
        }
        try {
            String stored = AdCacheStore.getString("B7c2CU0Xh" + key);
            if (stored == null) {
                stored = "";
            }
            // A missing entry becomes an empty string, which Gson parses to null and which
            // therefore also leads to a fresh history.
            return (PriceHistory) GsonHolder.gson.fromJson(stored, PriceHistory.class);
        } catch (Exception e) {
            // Corrupt JSON clears the stored entry, so the next load does not fail the same way.
            e.printStackTrace();
            AdCacheStore.putString("B7c2CU0Xh" + key, "");
            return null;
        }
    }

    public static void save(String key, PriceHistory history) {
        if (com.mitavio.sdk.o0_2.e() != null) {
            AdCacheStore.putString(StringConcat.concat("B7c2CU0Xh", key), GsonHolder.gson.toJson(history));
        }
    }

    public static double getAverage(String key) {
        HashMap<String, PriceHistory> map = cache;
        PriceHistory history = map.get(key);
        if (history == null) {
            // Goes from memory to storage to a new empty history, which has an average of 0.
            history = load(key);
            if (history == null) {
                history = new PriceHistory(key);
                save(key, history);
            }
            // The history is cached only when storage was available, so later calls for the key
            // skip load.
            if (com.mitavio.sdk.o0_2.e() != null) {
                map.put(key, history);
            }
        }
        return history.getAverage();
    }
}
