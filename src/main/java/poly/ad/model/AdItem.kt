package poly.ad.model

/**
 * 广告单元模型
 *
 * @property adId 广告单元id
 * @property instanceId 广告单元对应实例id
 * @property platform 广告单元对应平台id
 * @property isDynamic 广告单元是否为动态渲染（模版）广告
 */
data class AdItem(
    var adId: String,
    var instanceId: Int,
    var platform: Int,
    var isDynamic: Boolean,
    var minECPM: Double = 0.0
)
