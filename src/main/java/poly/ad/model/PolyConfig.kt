package poly.ad.model

/**
 * 聚合广告sdk配置
 *
 * @property open 开屏广告单元id内容
 * @property inters 插屏广告单元id内容
 * @property reward 激励广告单元id内容
 * @property native 原生广告单元id内容
 * @property banner 横幅广告单元id内容
 * @property openPre 开屏广告缓存广告单元id内容
 * @property intersPre 插屏广告缓存广告单元id内容
 * @property nativePre 原生广告单元缓存id内容
 * @property bannerPre 横幅广告缓存广告单元id内容
 * @property isPreload 是否开启预加载
 */
data class PolyConfig(
    val open: Array<String>,
    val inters: Array<String>,
    val reward: Array<String>,
    val native: Array<String>,
    val banner: Array<String>,
    val openPre: Array<String>,
    val intersPre: Array<String>,
    val nativePre: Array<String>,
    val bannerPre: Array<String>,
    val isPreload: Boolean = false
)
