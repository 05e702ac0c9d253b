/*
 * Decides whether ad metadata has usable content. The network must be non-empty and not "null" in
 * any letter case, and at least one of three ID fields must be non-null with x_2.B false.
 */
package app.ads;

import common.LazyValue;

/**
 * 广告内容校验工具类
 * 用于判断广告元数据是否包含有效的广告内容
 */
public abstract class AdContentCheck {
    /** 延迟初始化的值 */
    public static final LazyValue lazyInstance = kotlin.c.b(new LazyInitializer(10));

    /** 
     * 检查广告是否包含有效内容
     * @param adMetadata 广告元数据
     * @return true 如果广告包含有效内容
     */
    public static boolean hasAdContent(AdMetadata adMetadata) {
        // network 为空或为 "null" 时视为无效
        String network = adMetadata.network;
        if (network == null || network.length() == 0 || "null".equalsIgnoreCase(adMetadata.network)) return false;
        
        // 至少一个 ID 字段非空白
        String campaignId = adMetadata.campaignId;
        // The IDs are checked in the order campaign, creative, token. The first match returns true
        // and later fields are not read.
        if (campaignId != null && !kotlin.text.x_2.B(campaignId)) return true;
        String creativeId = adMetadata.creativeId;
        if (creativeId != null && !kotlin.text.x_2.B(creativeId)) return true;
        String token = adMetadata.token;
        if (token != null && !kotlin.text.x_2.B(token)) return true;
        return false;
    }
}
