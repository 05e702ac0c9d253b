/*
 * Builds a SplashAdLoader for any placement ID, passing the shared PlacementLocks.splashLock and
 * 0.
 */
package app.ads;

import app.net.AdapterFactory;

/**
 * 广告位适配器工厂
 * 用于创建广告位相关的适配器实例
 */
public final class PlacementAdapterFactory extends AdapterFactory {
    /** 工厂单例实例 */
    public static final PlacementAdapterFactory factory = new PlacementAdapterFactory(5);

    /** 
     * 创建广告适配器
     * @param placementId 广告位ID
     * @return 广告适配器
     */
    @Override
    public final com.mitavio.sdk.f createAdapter(String placementId) {
        // A new loader is created on every call, and the factory keeps none of them.
        return new SplashAdLoader(placementId, PlacementLocks.splashLock, 0);
    }

    public PlacementAdapterFactory(int i) {
        super(i);
    }
}
