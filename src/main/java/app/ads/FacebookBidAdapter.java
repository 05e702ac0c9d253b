/*
 * Facebook Audience Network hooks for the shared SDK initializer. They fill notice templates by
 * passing the ${AUCTION_PRICE}, ${MIN_BID_TO_WIN} and ${AUCTION_LOSS} macros with their values to
 * u.o in turn. They also start the Audience Network SDK with a FacebookInitListener wrapping the
 * init callback, and fetch a bidder token. formatPrice and formatRevenue put the price in the
 * first two macros and 0 in the third, while buildBidRequest puts a reason code in the third.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;

import kotlin.text.u;

/**
 * Facebook Audience Network 广告竞价适配器
 * 处理 Facebook 广告的竞价逻辑
 */
public final class FacebookBidAdapter extends SdkInitializer {

    /**
     * 替换竞价通知中的价格宏
     * @param bidPrice 竞价价格
     * @param bidResponse 含宏的字符串
     * @return 替换后的字符串
     */
    @Override
    public final String formatPrice(double bidPrice, String bidResponse) {
        String priceStr = String.valueOf(bidPrice);
        // Each u.o call takes the previous result, so all three macros end up in one string.
        String formatted = u.o(bidResponse, "${AUCTION_PRICE}", priceStr, false);
        formatted = u.o(formatted, "${MIN_BID_TO_WIN}", priceStr, false);
        return u.o(formatted, "${AUCTION_LOSS}", "0", false);
    }

    /**
     * 替换竞价通知中的价格与失败原因宏
     * @param bidResponse 含宏的字符串
     * @param bidPrice 竞价价格
     * @param bidItem 失败原因
     * @return 替换后的字符串，输入为 null 时返回空串
     */
    @Override
    public final String buildBidRequest(String bidResponse, double bidPrice, com.mitavio.sdk.z2_2 bidItem) {
        // A null template yields "", whereas formatPrice and formatRevenue hand it straight to
        // u.o.
        if (bidResponse == null) return "";
        // The code is 102 for LOST_TO_HIGHER_BIDDER, 9 for INTERNAL and 2 for anything else,
        // including null. For example, price 1.5 lost to a higher bidder fills the macros with
        // "1.5", "1.5" and "102".
        int winningBidValue = 2;
        if (bidItem == com.mitavio.sdk.z2_2.LOST_TO_HIGHER_BIDDER) winningBidValue = 102;
        else if (bidItem == com.mitavio.sdk.z2_2.INTERNAL) winningBidValue = 9;

        String bidValue = String.valueOf(bidPrice);
        String winningBid = String.valueOf(winningBidValue);

        String result = u.o(bidResponse, "${AUCTION_PRICE}", bidValue, false);
        result = u.o(result, "${MIN_BID_TO_WIN}", bidValue, false);
        return u.o(result, "${AUCTION_LOSS}", winningBid, false);
    }

    /**
     * 初始化
     * @param initCallbackAdapter 初始化监听器
     */
    @Override
    public final void startInit(InitCallbackAdapter initCallbackAdapter) {
        Context context = com.mitavio.sdk.o0_2.e();
        // When o0_2.e returns null, init is skipped and the given callback adapter is not touched
        // here.
        if (context != null) {
            AudienceNetworkAds.InitListener initListener = new FacebookInitListener(initCallbackAdapter);
            AudienceNetworkAds.buildInitSettings(context).withInitListener(initListener).initialize();
        }
    }

    /**
     * 替换竞价通知中的价格宏
     * @param d 竞价价格
     * @param str 含宏的字符串
     * @return 替换后的字符串
     */
    @Override
    public final String formatRevenue(double d, String str) {
        String priceStr = String.valueOf(d);
        String formatted = u.o(str, "${AUCTION_PRICE}", priceStr, false);
        formatted = u.o(formatted, "${MIN_BID_TO_WIN}", priceStr, false);
        return u.o(formatted, "${AUCTION_LOSS}", "0", false);
    }

    /**
     * 获取 Facebook 竞价令牌
     * @return 竞价令牌
     */
    @Override
    public final String getSdkVersion() {
        // Despite its name, this returns the Audience Network bidder token for the o0_2.e context.
        return BidderTokenProvider.getBidderToken(com.mitavio.sdk.o0_2.e());
    }
}
