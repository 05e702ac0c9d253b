/*
 * Holds an ad id and a JSON array of items; toString always returns an empty string.
 */
package app.ads;

import org.json.JSONArray;

public final class BidExtras {

    public String adId;

    public JSONArray items;

    @Override
    public final String toString() {
        return "";
    }
}
