/*
 * Gson-mapped holder of a list of AdSdkAdapter items plus status and count values under short JSON
 * keys. Only the list has a getter.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SegmentConfig {
    @SerializedName("euob")
    private List<AdSdkAdapter> items;
    @SerializedName("h6ug")
    private int status;
    @SerializedName("n3tc")
    private int count;

    public final List<AdSdkAdapter> getItems() {
        return this.items;
    }

    @Override
    public final String toString() {
        // Returns an empty string instead of the field contents.
        return "";
    }
}
