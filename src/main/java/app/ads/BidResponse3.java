/*
 * Gson model of a bid response whose fields map to serialized keys; only the bid and the currency
 * have getters.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public final class BidResponse3 {

    @SerializedName("blxb")
    private String blxb;

    @SerializedName("bidid")
    private String bidId;

    @SerializedName("cur")
    private String currency;

    @SerializedName("bid")
    private RewardAdapter2 bid;

    @Override
    public final String toString() {
        return "";
    }

    public final RewardAdapter2 getBid() {
        return this.bid;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
