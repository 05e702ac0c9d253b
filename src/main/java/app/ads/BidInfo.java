/*
 * Holds one bid's price, label, serving ad listener and optional cache info.
 */
package app.ads;

import app.ads.adapter.AdListenerAdapter;

/**
 * 竞价信息类
 * 包含广告价格、标签、监听器和缓存信息
 */
public final class BidInfo {
    /** 广告价格 */
    public final double price;
    /** 广告标签 */
    public final String label;
    /** 广告事件监听器 */
    public final AdListenerAdapter adListener;
    /** 缓存信息 */
    public final CacheInfo cacheInfo;

    public BidInfo(double price, String label, AdListenerAdapter adListenerAdapter, CacheInfo cacheInfo) {
        this.price = price;
        this.label = label;
        this.adListener = adListenerAdapter;
        this.cacheInfo = cacheInfo;
    }

    /**
     * Builds a bid with an empty label and null cache info.
     */
    public BidInfo(double price, AdListenerAdapter adListener) {
        this(price, "", adListener, null);
    }
}
