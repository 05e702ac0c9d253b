/*
 * Gson-mapped configuration base that holds a timestamp, a status, an id list and a name under
 * short JSON keys. Fields keep zero or null when the JSON leaves them out.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseConfig {
    @SerializedName("po")
    private long timestamp = 0;
    @SerializedName("pm")
    private int status = 0;
    @SerializedName("pn")
    private List<Integer> ids = null;
    @SerializedName("pp")
    private String name = null;

    public final String getName() {
        return name;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through getIds.
     */
    public final void setIds(List ids) {
        this.ids = ids;
    }

    public final List getIds() {
        return ids;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
