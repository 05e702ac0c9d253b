/*
 * Parses a JSON string whose KEY_BIDS member is an object, or text holding one, and turns each
 * member into a BidExtras keyed by the member name. A failure at the top level, or ending with no
 * entries, yields null. Callers therefore get either a parser with at least one bid entry or null.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidConfigParser extends BaseConfig {

    public static BidConfigParser parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            String bidsJson = new JSONObject(str).optString(AdConfigKeys.KEY_BIDS);
            if (TextUtils.isEmpty(bidsJson)) {
                return null;
            }
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            JSONObject bids = new JSONObject(bidsJson);
            Iterator<String> keys = bids.keys();
            // The inner catch drops only the entry that failed, and parsing moves on to the next
            // key.
            while (keys.hasNext()) {
                try {
                    String next = keys.next();
                    JSONObject entry = bids.optJSONObject(next);
                    // Keys whose value is not a JSON object are skipped.
                    if (entry != null) {
                        BidExtras baseConfig = new BidExtras();
                        baseConfig.adId = entry.optString(AdConfigKeys.KEY_AD_ID);
                        String itemsJson = entry.optString(AdConfigKeys.KEY_ITEMS);
                        // items stays unset when the entry has no items text; malformed items text
                        // throws and drops the whole entry.
                        if (!TextUtils.isEmpty(itemsJson)) {
                            baseConfig.items = new JSONArray(itemsJson);
                        }
                        concurrentHashMap.put(next, baseConfig);
                    }
                } catch (Exception unused) {
                }
            }
            if (concurrentHashMap.isEmpty()) {
                return null;
            }
            BidConfigParser parser = new BidConfigParser();
            parser.bidInfos = concurrentHashMap;
            return parser;
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "";
    }

    /**
     * Maps each bids key to its BidExtras; never empty when filled by parse.
     */
    public ConcurrentHashMap bidInfos;
}
