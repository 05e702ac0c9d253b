/*
 * Receives AnyThink banner callbacks for one BannerAd and turns them into calls on that adapter.
 * On load it works out an eCPM and a price, then rejects the ad if its placement is already in the
 * shared collection or its extra map is tagged "admob". Otherwise it registers the placement,
 * reports the load and hands the view and ad info to the adapter's loadTask. Show and auto-refresh
 * report an eCPM built from the ad info, and a failure converts the SDK error code to an Int. The
 * deeplink and download-confirm callbacks do nothing.
 */
package app.ads

import android.content.Context
import com.anythink.banner.api.ATBannerExListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.admob.AdmobATBannerAdapter
import com.mitavio.sdk.M
import com.mitavio.sdk.i0
import app.util.DivViewUtils

class BannerEventListener(
    val owner: BannerAd,
    val placement: String
) : ATBannerExListener {

    override fun onBannerAutoRefreshFail(error: AdError?) {
        // 空操作
    }

    override fun onBannerAutoRefreshed(info: ATAdInfo) {
        val ad = owner
        ad.l()

        val ecpm = DivViewUtils.buildEcpmInfo(info)
        ad.e(ecpm)
    }

    override fun onBannerClicked(info: ATAdInfo?) {
        owner.load()
    }

    override fun onBannerClose(info: ATAdInfo?) {
        owner.setPriority(0)
    }

    override fun onBannerFailed(error: AdError?) {
        val ad = owner
        i0.g(ad)

        val code = try {
            // Falls back to 100 when the error or its code is null or the code is not numeric:
            // "4001" becomes 4001, while "abc" becomes 100.
            error?.code?.toInt() ?: 100
        } catch (e: Exception) {
            100
        }

        ad.d(code, error?.desc)
    }

    override fun onBannerLoaded() {
        val ad = owner

        val bannerView = ad.bannerView
        val adStatus = bannerView?.checkAdStatus()
        val adInfo = adStatus?.atTopAdInfo

        // 计算 ecpm
        var ecpm = 0.0
        // The price stays 0.0 unless the firm-4 branch below sets it.
        var price = 0.0
        if (adInfo != null) {
            ecpm = adInfo.ecpm

            // 尝试从 adapter 中提取真实 ecpm（只针对 networkFirmId == 4）
            val firmId = DivViewUtils.mapNetworkFirmId(adInfo.networkFirmId)
            // Only ads whose mapped firm id is 4 get the reflection lookup and the fallback chain;
            // all others keep the SDK ecpm.
            if (firmId == 4) {
                try {
                    // Reads the private field "a" of the ad info and, for an AdmobATBannerAdapter,
                    // the double field "M" of its unitGroupInfo; a missing field or an access
                    // error lands in the catch and yields 0.0.
                    val adapterField = adInfo.javaClass.getDeclaredField("a").apply { isAccessible = true }
                    val adapter = adapterField.get(adInfo)
                    if (adapter is AdmobATBannerAdapter) {
                        val unitGroupInfo = adapter.unitGroupInfo
                        if (unitGroupInfo != null) {
                            val mField = unitGroupInfo.javaClass.getDeclaredField("M").apply { isAccessible = true }
                            ecpm = mField.getDouble(unitGroupInfo)
                        } else {
                            ecpm = 0.0
                        }
                    } else {
                        ecpm = 0.0
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ecpm = 0.0
                }

                // 兜底逻辑
                if (!(ecpm > 0)) {
                    ecpm = ad.floorEcpm
                    if (!(ecpm > 0)) {
                        ecpm = DivViewUtils.findCustomContentThreshold(adInfo.placementId, 2.5, 20.5)
                    }
                }
                price = ecpm
            }
        }

        // Revenue is reported before the duplicate and tag checks, so it is sent even for loads
        // rejected below.
        ad.notifyRevenue(ecpm)

        // 检查是否重复加载
        val manager = AdServiceHelper.getInstanceByType(26)
        // The check uses the placement this listener was built with, while the registration
        // further down adds the adapter's currentPlacement.
        if (manager is M && manager.c.contains(this.placement)) {
            ad.d(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }

        if (adInfo != null) {
            val extra = adInfo.extInfoMap
            val customTag = extra?.get("custom")

            // An ad tagged "admob" in its extra map is treated as a failed load and is never
            // registered.
            if (customTag?.toString() == "admob") {
                ad.notifyAdInfo(null)
                ad.d(3, "load failed custom")
                return
            }

            // 将当前 placement 注册到缓存
            val instance = AdServiceHelper.getInstanceByType(26)
            if (instance is M) {
                instance.c.add(ad.currentPlacement)
            }

            // For raw firm id 2 the price computed above is kept, which is 0.0 unless the firm-4
            // branch ran; otherwise the SDK ecpm, such as 1.2, becomes the price. Either way
            // notifyPrice gets the chosen value.
            price = if (adInfo.networkFirmId == 2) price.also { ad.notifyPrice(it) }
            else adInfo.ecpm.also { ad.notifyPrice(adInfo.ecpm) }

            ad.tracker.reportLoad(ad.adFormat, adInfo, price)

            ad.loadTask.c(
                this.placement,
                ad.adUnitKey,
                ad.bannerView,
                adInfo,
                ad.extraInfo,
                price,
                ad,
                LambdaDispatcher(ad, 3)
            )
        } else {
            // Reached when the top ad info is null, after the duplicate check has already passed.
            ad.d(2, "load failed")
        }
    }

    override fun onBannerShow(info: ATAdInfo) {
        val ad = owner

        ad.loadTask.a()

        ad.l()

        val ecpm = DivViewUtils.buildEcpmInfo(info)
        ad.tracker.reportShow(info, ecpm.value)
        ad.e(ecpm)
    }

    override fun onDeeplinkCallback(isSuccess: Boolean, info: ATAdInfo?, isDeeplink: Boolean) {
        // 空实现
    }

    override fun onDownloadConfirm(context: Context?, info: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
        // 空实现
    }
}
