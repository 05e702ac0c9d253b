package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/**
 * 广告加载层级监听器基类
 * 提供 LoadAdEveryLayerListener 接口的默认空实现
 * 子类可以重写需要的方法
 */
public class AdLoadLayerListener implements LoadAdEveryLayerListener {

    /** 
     * 所有层级加载完成回调（空实现）
     */
    @Override
    public final void onAdAllLoaded(boolean z) {
        // Empty implementation
    }

    /** 
     * 广告加载开始回调（空实现）
     */
    @Override
    public final void onAdStartLoad(String str) {
        // Empty implementation
    }

    /** 
     * 广告加载中回调（空实现）
     */
    @Override
    public final void onAdIsLoading(String str) {
        // Empty implementation
    }

    /** 
     * 竞价开始回调（空实现）
     */
    @Override
    public void onBiddingStart(TPAdInfo tPAdInfo) {
        // Empty implementation
    }

    /** 
     * 竞价结束回调
     * @param tPAdInfo 广告信息
     * @param tPAdError 错误信息
     */
    @Override
    public void onBiddingEnd(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        // A null error is skipped. Only onBiddingStart, this method and oneLayerLoadStart can be
        // overridden, so a subclass override keeps this null check only by calling super.
        if (tPAdError != null) {
            tPAdError.getErrorCode();
        }
    }

    /** 
     * 单层加载开始回调（空实现）
     */
    @Override
    public void oneLayerLoadStart(TPAdInfo tPAdInfo) {
        // Empty implementation
    }

    /** 
     * 单层加载失败回调（空实现）
     */
    @Override
    public final void oneLayerLoadFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        // Empty implementation
    }

    /** 
     * 单层加载成功回调（空实现）
     */
    @Override
    public final void oneLayerLoaded(TPAdInfo tPAdInfo) {
        // Empty implementation
    }
}
