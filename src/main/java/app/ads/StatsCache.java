/*
 * Keeps one PriceFloorTable per key in a static HashMap and mirrors each table to AdCacheStore as
 * Gson JSON under a fixed prefix plus the key. Each add method fetches or creates the table,
 * records the value and saves the whole table. load reads a stored table back into the map.
 * Storage is touched only when o0_2.e() returns non-null.
 */
package app.ads;

import java.util.HashMap;

import app.iap.StringConcat;

public abstract class StatsCache {
    public static final HashMap cache = new HashMap();

    public static void save(String key, PriceFloorTable table) {
        if (com.mitavio.sdk.o0_2.e() != null) {
            AdCacheStore.putString(StringConcat.concat("VVXyQU30", key), GsonHolder.gson.toJson(table));
        }
    }

    /**
     * Never returns null: a missing key gets a new table, stored before it is returned, so later
     * calls share it.
     */
    public static PriceFloorTable getOrCreate(String key) {
        HashMap hashMap = cache;
        if (hashMap.containsKey(key)) {
            return (PriceFloorTable) hashMap.get(key);
        }
        PriceFloorTable table = new PriceFloorTable(key);
        hashMap.put(key, table);
        return table;
    }

    /**
     * Exceptions from recording or saving are printed and swallowed, so a failed save still leaves
     * the in-memory table updated.
     */
    public static void addRevenue(double value, String key) {
        try {
            PriceFloorTable orCreate = getOrCreate(key);
            if (orCreate != null) {
                orCreate.recordImpression(value);
                save(key, orCreate);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void addCount(double value, String key) {
        try {
            PriceFloorTable orCreate = getOrCreate(key);
            if (orCreate != null) {
                orCreate.recordClick(value);
                save(key, orCreate);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void addCost(double value, String key) {
        try {
            PriceFloorTable orCreate = getOrCreate(key);
            if (orCreate != null) {
                orCreate.recordView(value);
                save(key, orCreate);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void load(String key) {
        PriceFloorTable table = null;
        if (com.mitavio.sdk.o0_2.e() != null) {
            String string = AdCacheStore.getString("VVXyQU30" + key);
            if (string == null) {
                string = "";
            }
            // A missing entry becomes "", which Gson parses to null, so any table already cached
            // for the key stays. Malformed JSON is not caught and throws.
            table = (PriceFloorTable) GsonHolder.gson.fromJson(string, PriceFloorTable.class);
        }
        if (table != null) {
            cache.put(key, table);
        }
    }
}
