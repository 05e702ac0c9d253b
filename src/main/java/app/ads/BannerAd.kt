/*
 * Wraps an AnyThink ATBannerView behind the BaseAdAdapter contract. loadWithOptions records the
 * placement and options, sizes and builds the view once, attaches a BannerEventListener and starts
 * loading; showBanner later moves the loaded view into a caller's container. The listener reads
 * floorEcpm, bannerView, tracker and loadTask from this object. Both sides add or remove the
 * placement in a shared collection from AdServiceHelper, so a second load for a held placement is
 * rejected. destroy detaches and drops the view, after which the next load builds a fresh one.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerView

class BannerAd(listener: com.mitavio.sdk.y_2) : BaseAdAdapter(listener) {

    // ATBannerView 实例
    var bannerView: com.anythink.banner.api.ATBannerView? = null

    // 广告高度（单位：像素）
    var adHeight = 0

    /**
     * BannerEventListener reads this as its first fallback when a firm-4 ad yields no positive
     * eCPM.
     */
    var floorEcpm = 0.0

    // 当前广告位 ID
    var currentPlacement: String = ""

    // 当前广告单元 ID
    var adUnitKey: String = ""

    // 透传参数信息
    var extraInfo: String = ""

    // 事件上报器
    val tracker = AdEventReporter()

    val loadTask = com.mitavio.sdk.I(this.adFormat, com.mitavio.sdk.q0_2.TYPE_BANNER, 0)

    override fun loadWithOptions(
        placement: String,
        enableRtb: Boolean,
        options: HashMap<String, Any?>
    ) {
        NumberFormatter.setEnabled(false)

        // These fields are set before the eligibility check, so they reflect the latest call even
        // when loading stops early.
        currentPlacement = placement

        // 获取透传参数
        extraInfo = options["yhxx"]?.toString() ?: ""
        // Falls back to the placement itself when the option is absent or not a String.
        adUnitKey = (options["wbwe"] as? String) ?: placement

        // 判断是否满足加载条件
        if (!loadTask.e(placement, this)) return

        // 获取上下文
        val context = com.mitavio.sdk.o0_2.e() ?: run {
            d(-10008, "ERROR_LOAD_NULL")
            return
        }

        // 初始化广告高度（比例为 320:50）
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The height follows the 320:50 ratio: a screen 1080 pixels wide gives 1080 / 6.4 =
        // 168.75, truncated to 168.
        adHeight = (screenWidth / 6.4f).toInt()

        // 初始化 bannerView（只初始化一次）
        if (bannerView == null) {
            // The placement id, extras and listeners are set only on creation, so later calls with
            // a different placement reuse the first call's view.
            bannerView = ATBannerView(context).apply {
                // 设置广告位 ID
                setPlacementId(placement)
                // 设置布局参数：宽度 = 屏幕宽度，高度 = 自适应
                layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                // 计算边距（优先从缓存中获取，默认为 0）
                val margin = (com.mitavio.sdk.o0_2.r[placement] as Int?) ?: 0

                // 设置 ATBannerView 的 localExtra 参数（传递给 SDK）
                val localExtra = HashMap<String, Any>().apply {
                    put("adaptive_type", 0)
                    put("adaptive_orientation", 0)
                    // Example: with a screen 1080 pixels wide and a stored margin of 32, the
                    // adaptive width sent to the SDK is 1048.
                    put("adaptive_width", screenWidth - margin)
                }
                setLocalExtra(localExtra)

                // 设置 SDK 状态监听器
                setAdSourceStatusListener(com.mitavio.sdk.O_2(1, this@BannerAd, placement))
                // 设置广告事件监听器
                setBannerAdListener(BannerEventListener(this@BannerAd, placement))
            }
        }

        // 如果广告未准备好，清除加载中标记
        bannerView?.let {
            // Only an explicit not-ready status clears the tag; a null status leaves it in place.
            if (it.checkAdStatus()?.isReady == false) {
                clearLoadingTag()
            }
        }

        // 执行加载
        bannerView?.loadAd() ?: d(-10008, "ERROR_LOAD_NULL")
    }

    /**
     * 显示 Banner 广告
     */
    override fun showBanner(activity: Activity, container: ViewGroup): Boolean {
        // Both resets run before the null check, so they happen even when the method returns
        // false.
        notifyAdInfo(null)

        // 清除加载中状态
        clearLoadingTag()

        val bannerView = this.bannerView ?: return false

        // 若 bannerView 已被其他 parent 持有，则移除
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)

        // 添加到传入容器中，宽度填充父容器
        container.apply {
            visibility = View.VISIBLE
            removeAllViews()
            // The width fills the container, and the height is the value computed in
            // loadWithOptions, which stays 0 if no load has run.
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight)
            addView(bannerView, params)
        }

        return true
    }

    override fun destroy() {
        bannerView?.apply {
            // The listener is detached first, so the destroyed view no longer holds this adapter
            // through it.
            setBannerAdListener(null)
            destroy()
        }
        // Nulling the field makes the next loadWithOptions build a new view.
        bannerView = null
    }

    fun clearLoadingTag() {
        // 从加载中待处理缓存中移除当前广告位
        (AdServiceHelper.getInstanceByType(26) as? com.mitavio.sdk.M)
            ?.c?.remove(currentPlacement)
    }

    /**
     * Returns true when the view is missing, has no status, or reports not ready; only the
     * explicit not-ready case also clears the loading tag.
     */
    override fun isNotReady(): Boolean {
        if (bannerView?.checkAdStatus()?.isReady == false) {
            // 若广告未准备好，则提前清理状态
            clearLoadingTag()
        }
        // 若检测到已准备好，则认为 Ready，否则 NotReady
        return bannerView?.checkAdStatus()?.isReady != true
    }

    /**
     * Runs the same cleanup as the start of showBanner without touching the view.
     */
    override fun release() {
        notifyAdInfo(null)
        clearLoadingTag()
    }
}
