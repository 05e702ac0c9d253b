/*
 * Records the ad type, network and last positive price from one ad-info source, and later reports
 * how far a new price has moved from that recorded one, as a coarse bucket. One class handles two
 * mediation SDKs, ATAdInfo and TPAdInfo, with one record method and one diff method for each. The
 * record methods fill the three public fields that the diff methods read, so a diff call before
 * any positive price was recorded reports nothing. The diff is sent under "a11" or "a21" only when
 * the event gate does not allow the event.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.mitavio.sdk.id;
import com.tradplus.ads.base.bean.TPAdInfo;

import helpers.ListHelper;
import kotlin.Pair;
import app.util2.AppUtils;
import app.util.DivViewUtils;

public final class AdEventReporter {

    /**
     * Ad type from the latest record call; it is reported as "a" in the diff events.
     */
    public int adType;

    /**
     * Network id mapped by the latest record call; the diff events report it as "c" beside the
     * current network id.
     */
    public int networkId;

    /**
     * Last strictly positive price; stays null until one arrives, and zero or negative prices
     * leave it unchanged.
     */
    public Double lastPrice;

    /**
     * Reports status 1 when the price is positive and 2 otherwise, always overwriting the type and
     * network but storing the price only in the positive case.
     */
    public void recordAtPrice(int typeId, ATAdInfo info, double price) {
        this.adType = typeId;
        this.networkId = DivViewUtils.mapNetworkFirmId(info.getNetworkFirmId());
        if (price > 0.0d) {
            this.lastPrice = Double.valueOf(price);
            EventReporter.reportAtPrice(typeId, this.networkId, 1);
        } else {
            EventReporter.reportAtPrice(typeId, this.networkId, 2);
        }
    }

    public void recordTpPrice(int typeId, TPAdInfo info, double price) {
        this.adType = typeId;
        // A missing info or network id becomes an empty string before mapping, so the mapper never
        // receives null.
        String str = info != null ? info.adNetworkId : null;
        if (str == null) {
            str = "";
        }
        this.networkId = EcpmHelper.toNetworkId(str);
        if (price > 0.0d) {
            this.lastPrice = Double.valueOf(price);
            EventReporter.reportTpPrice(typeId, this.networkId, 1);
        } else {
            EventReporter.reportTpPrice(typeId, this.networkId, 2);
        }
    }

    /**
     * Compares the current price with lastPrice after scaling both by 1000, for example 0.002 and
     * 0.005 become 2 and 5 with a difference of 3, which falls in bucket 2; an exact match gives
     * 1, and a difference of 20000 or more gives 0.
     */
    public void reportTpPriceDiff(double adPrice, TPAdInfo tpAdInfo) {
        String str = tpAdInfo != null ? tpAdInfo.adNetworkId : null;
        if (str == null) {
            str = "";
        }
        int currentNetworkId = EcpmHelper.toNetworkId(str);
        Double d = this.lastPrice;
        if (d != null) {
            double lastScaled = d.doubleValue() * 1000;
            double currentScaled = adPrice * 1000;
            double diff = Math.abs(lastScaled - currentScaled);
            // Bucket of the difference between the recorded and the current price
            int bucket = lastScaled == currentScaled ? 1 : diff < 10.0d ? 2 : diff < 100.0d ? 3 : diff < 1000.0d ? 4 : diff < 10000.0d ? 5 : diff < 20000.0d ? 6 : 0;
            int type = this.adType;
            int lastNetworkId = this.networkId;
            // The event is emitted only when the gate reports it as not allowed.
            if (!((AdFlagGate) EventReporter.eventFilter.getValue()).isAllowed(id.EVENT_A)) {
                AppUtils.reportAdTest("a21", ListHelper.listOf(new Pair[]{new Pair("a", String.valueOf(type)), new Pair("b", String.valueOf(currentNetworkId)), new Pair("c", String.valueOf(lastNetworkId)), new Pair("d", String.valueOf(bucket))}));
            }
        }
    }

    /**
     * Same bucket calculation as the TradPlus variant, but the network comes from the firm id and
     * the event name differs.
     */
    public void reportAtPriceDiff(ATAdInfo atAdInfo, double adPrice) {
        int currentNetworkId = DivViewUtils.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
        Double d = this.lastPrice;
        if (d != null) {
            double lastScaled = d.doubleValue() * 1000;
            double currentScaled = adPrice * 1000;
            double diff = Math.abs(lastScaled - currentScaled);
            int bucket = lastScaled == currentScaled ? 1 : diff < 10.0d ? 2 : diff < 100.0d ? 3 : diff < 1000.0d ? 4 : diff < 10000.0d ? 5 : diff < 20000.0d ? 6 : 0;
            int type = this.adType;
            int lastNetworkId = this.networkId;
            if (!((AdFlagGate) EventReporter.eventFilter.getValue()).isAllowed(id.EVENT_A)) {
                AppUtils.reportAdTest("a11", ListHelper.listOf(new Pair[]{new Pair("a", String.valueOf(type)), new Pair("b", String.valueOf(currentNetworkId)), new Pair("c", String.valueOf(lastNetworkId)), new Pair("d", String.valueOf(bucket))}));
            }
        }
    }
}
