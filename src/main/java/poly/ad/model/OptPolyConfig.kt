/*
 * Holds one ad setup as a mutable record: per ad format an AdItem array, a poly name and a cache
 * count, plus a Pre set for every format but rewards.
 */
package poly.ad.model

/**
 * Only version and topOnInfo have defaults; the generated equals and hashCode compare the arrays
 * by reference, not by contents.
 */
data class OptPolyConfig (
    val version: Int = 0,
    var opens:Array<AdItem>,
    var opensPolyName:String,
    var opensCacheNum:Int,

    var inters:Array<AdItem>,
    var intersPolyName:String,
    var intersCacheNum:Int,

    var natives:Array<AdItem>,
    var nativesPolyName:String,
    var nativesCacheNum:Int,

    var banners:Array<AdItem>,
    var bannersPolyName:String,
    var bannersCacheNum:Int,

    var opensPre:Array<AdItem>,
    var opensPolyNamePre:String,
    var opensCacheNumPre:Int,

    var intersPre:Array<AdItem>,
    var intersPolyNamePre:String,
    var intersCacheNumPre:Int,

    var nativesPre:Array<AdItem>,
    var nativesPolyNamePre:String,
    var nativesCacheNumPre:Int,

    var bannersPre:Array<AdItem>,
    var bannersPolyNamePre:String,
    var bannersCacheNumPre:Int,

    var rewards:Array<AdItem>,
    var rewardsPolyName:String,
    var rewardsCacheNum:Int,

    var topOnInfo: TopOnInfo? = null
)
