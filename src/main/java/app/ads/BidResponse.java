package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a bid response. Short JSON keys map to bid IDs, a status code, a request ID and a
 * timestamp, and each field starts null or zero until deserialization fills it.
 */
public final class BidResponse {

    @SerializedName("bqir")
    private List<Integer> bidIds = null;

    /**
     * Has no setter, so only deserialization can change it.
     */
    @SerializedName("kq7g")
    private final Integer statusCode = null;

    @SerializedName("qinc")
    private String requestId = null;

    @SerializedName("xjt8")
    private long timestamp = 0;

    public final List<Integer> getBidIds() {
        return this.bidIds;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String value) {
        this.requestId = value;
    }

    public final void setBidIds(List<Integer> value) {
        this.bidIds = value;
    }

    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String toString() {
        return "";
    }
}
