/*
 * Declares callbacks for one ad's lifecycle, from request and load through impression, click,
 * close and failure, identified by an ad instance and a bid item. It also declares setters for
 * outcome fields such as code, message, price, placement, retry count and success.
 */
package app.ads;

public interface AdEventReporter2 {
    void onAdClicked(com.mitavio.sdk.H_2 adInstance, bidding.BidItem bidItem);

    void onAdClosed(com.mitavio.sdk.H_2 adInstance);

    void onAdError(int code, bidding.BidItem bidItem, String message);

    void onAdFailed(com.mitavio.sdk.H_2 adInstance, bidding.BidItem bidItem, int code, String message);

    void onAdImpression(com.mitavio.sdk.H_2 adInstance, bidding.BidItem bidItem);

    void onAdLoaded(com.mitavio.sdk.H_2 adInstance);

    void onAdRequest(bidding.BidItem bidItem);

    void onAdShown(com.mitavio.sdk.H_2 adInstance);

    /**
     * Revenue takes its currency as a string, while setPriceWithCurrency takes it as an int.
     */
    void onRevenue(double revenue, String currency);

    void setCode(int code);

    void setErrorDetail(String code, String message);

    void setFlag(boolean flag);

    void setMessage(String message);

    void setPlacement(String placement);

    void setPriceValue(double price);

    void setPriceWithCurrency(double price, int currency);

    void setReason(String reason);

    void setRetryCount(int retryCount);

    void setSuccess(boolean success);
}
