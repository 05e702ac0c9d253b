/*
 * Answers a client-side bid from a shared loader registry. After the base request, it looks up
 * AppOpenManager.instance.loaders by adUnitId. If a loader is found and its e flag is set, that
 * loader gets a y1$a wrapping this adapter and the listener. Otherwise the adapter marks itself
 * not ready and reports a failed bid.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.BannerAdapter;
import com.mitavio.sdk.y1$a;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner广告竞价适配器
 * 处理Banner广告的竞价请求
 */
public final class BannerBidAdapter2 extends BaseBiddingAdapter {
    /** 广告位ID */
    public final String placementId;

    public BannerBidAdapter2(BannerAdapter bannerAdapter, String str) {
        super(bannerAdapter);
        this.placementId = str;
    }

    /** 
     * 请求C2S竞价
     * @param context 上下文
     * @param map 参数
     * @param map2 参数
     * @param onC2STokenListener 竞价结果监听器
     */
    @Override
    public final void requestC2SBid(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.requestC2SBid(context, map, map2, onC2STokenListener);
        Object obj = AppOpenManager.instance.loaders;
        com.mitavio.sdk.f adLoader = (com.mitavio.sdk.f) ((HashMap) obj).get(this.adUnitId);
        // A missing loader and one with e false take the same failure path. A null listener only
        // skips the failure callback.
        if (adLoader != null && adLoader.e) {
            adLoader.c(new y1$a(this, onC2STokenListener));
            return;
        }
        this.adReady = false;
        if (onC2STokenListener != null) {
            onC2STokenListener.onC2SBiddingFailed("", "bid failed");
        }
    }

    /** 
     * 判断广告是否就绪
     * @return true 如果广告已就绪
     */
    @Override
    public final boolean isAdReady() {
        return this.adReady;
    }
}
