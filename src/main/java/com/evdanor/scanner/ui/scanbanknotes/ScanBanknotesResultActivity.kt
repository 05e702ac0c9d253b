/*
 * Shows the outcome of a banknote scan, either from a stored result passed in the intent or by
 * sending two captured image paths for online recognition. onCreate reads the intent, builds the
 * views, then takes one of three paths: show the stored result through doOptAfterObtainResult,
 * show a reward-ad lock before any request, or start sendRequest at once. mCurrencyHelper is the
 * shared state: when it is null, a reward or VIP unlock starts a new request, and otherwise the
 * unlock only reveals the content that is already built. For non-VIP users the content can stay
 * behind a reward-ad lock, and whether it was unlocked is stored per currency id in CacheControl.
 * Native ads fill the result and failure screens, and leaving the screen goes through an
 * interstitial check.
 */
package com.evdanor.scanner.ui.scanbanknotes

import ad.callback.AdListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityScanBanknotesResultBinding
import com.evdanor.scanner.event.RewardUnlock
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.StaringShow
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository
import com.evdanor.scanner.ui.pay.SubscribeActivity
import com.evdanor.scanner.ui.result.BaseScanResultActivity
import com.evdanor.scanner.ui.scancoin.ScanCurrencyRepository
import com.evdanor.scanner.ui.widget.CurrencyInfoView
import com.evdanor.scanner.ui.widget.ScanResultCommonBottomView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.VipControl
import com.evdanor.scanner.utils.DisplayUtil as DensityHelper
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import app.utils.CommonUtils as StatusBarHelper
import viewclick.onClick

/**
 * Result screen for banknotes, built on BaseScanResultActivity, which provides report, share,
 * savePdf, saveImgIntoAlbum, the status-bar inset helpers and the observe hook used here.
 */
class ScanBanknotesResultActivity : BaseScanResultActivity() {

    private lateinit var binding: ActivityScanBanknotesResultBinding
    /**
     * Created in initView. initData and the pager helpers read it, so initView must run before any
     * result is shown.
     */
    internal var mAdapter: ScanBanknotesResultAdapter? = null
    /**
     * Null until a result exists. Several callbacks use this null check to choose between
     * requesting again and only revealing the content.
     */
    internal var mCurrencyHelper: CurrencyHelper? = null
    /**
     * A value of 1 means a stored CurrencyHelper came in the intent. Any other value means image
     * paths came in.
     */
    private var mFromPage: Int = 0
    /**
     * Slots 0 and 1 hold the two images sent for recognition. sendRequest can swap either slot for
     * a compressed copy.
     */
    private val mFilePathList: MutableList<String> = mutableListOf()
    private var mLayoutManager: LinearLayoutManager? = null


    companion object {
        /**
         * Opens the screen with a stored result. obtainParams reads the helper back only when
         * fromPage is 1, so callers pass 1 with this overload.
         */
        fun launch(context: Context, fromPage: Int, currencyHelper: CurrencyHelper) {
            val intent = Intent(context, ScanBanknotesResultActivity::class.java)
            intent.putExtra("currency_result", currencyHelper)
            intent.putExtra("from_page", fromPage)
            context.startActivity(intent)
        }

        /**
         * The list is copied into an ArrayList because putStringArrayListExtra accepts only that
         * type. An empty list leaves mFilePathList empty.
         */
        fun launch(context: Context, fromPage: Int, filePath: List<String> = ArrayList()) {
            val list = arrayListOf<String>()
            list.addAll(filePath)
            val intent = Intent(context, ScanBanknotesResultActivity::class.java)
            intent.putExtra("from_page", fromPage)
            intent.putStringArrayListExtra("filePathList", list)
            context.startActivity(intent)
        }
    }

    /**
     * The forced-dark flavor always reports night, whatever the base class decides.
     */
    override fun isNight(): Boolean {
        if (ScanApp.flavor.forceDarkTheme()) {
            return true
        }
        return super.isNight()
    }

    /**
     * Listens for VIP changes while the screen is at least STARTED and reacts only when the user
     * is now VIP. With a result present, doOptAfterObtainResult(false) no longer locks because its
     * lock check requires a non-VIP user. Without a result, the recognition request is sent.
     */
    override fun observe() {
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: VipChange ->
            if (UserControl.isVip) {
                if (mCurrencyHelper != null) {
                    doOptAfterObtainResult(false)
                } else {
                    sendRequest()
                }
            }
        }
    }

    override fun onBackPressed() {
        // System back and both toolbar buttons share onBackPressedCheckShowInter, so leaving
        // always passes the interstitial check.
        report("sm_smjgy_wlfhj_dj", "Function" to "Banknotes")
        onBackPressedCheckShowInter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters below. obtainParams fills mCurrencyHelper and mFilePathList, and initView
        // creates the adapter and layout manager. Both must finish before any branch that shows or
        // requests a result.
        binding = ActivityScanBanknotesResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 夜间模式需要设置状态栏颜色
        if (ScanApp.flavor.forceDarkTheme()) {
            // Only the forced-dark flavor paints a dark status bar here. The other flavors keep
            // the default.
            val darkBgColor = resToColor(R.color.dark_bg)
            val window = this.window
            StatusBarHelper.setTransparentStatusBar(window)
            StatusBarHelper.ensureStatusBarView(window, darkBgColor)
        }

        if (ScanApp.flavor.isQrs2Flavor()) {
            fitStatusBarsMargin(binding.ivClose)
        }
        report("sm_smjgy_zs", "Function" to "Banknotes")
        initScanRequestView()

        obtainParams()
        initView()
        checkNightMode()
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).postEvent(StaringShow(), StaringShow::class.java.name)
        // Three entry paths. A stored result is shown directly, though it may still be locked. A
        // non-VIP user with a reward ad available gets the lock first and no request yet. Everyone
        // else gets the request at once.
        if (mFromPage == 1 && mCurrencyHelper != null) {
            doOptAfterObtainResult(false)
        } else if (!UserControl.isVip && AdControl.isCanShow(ADType.REWARD, "Rw_003")) {
            binding.clRequestInvalid.visibility = View.GONE
            binding.llScanRequesting.visibility = View.GONE
            showLockAd()
        } else {
            sendRequest()
        }
        // Posted so it runs after the first layout pass, which makes the scroll view start at the
        // top.
        binding.root.post {
            binding.viewScroll.scrollTo(0, 0)
        }
        statusBarsByHeight(binding.statusBar)
        fitStatusBarsMargin(binding.ivClose)
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            RewardUnlock::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: RewardUnlock ->
            if (mCurrencyHelper != null) {
                doOptAfterObtainResult(true)
            } else {
                sendRequest()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The lock container is visible only while the reward lock is showing, so the retention
        // notification is scheduled only for a locked result.
        if (binding.clAdContainer.visibility == View.VISIBLE) {
            RetentionPush.waitNotify(RetentionPush.Type.Complete, "entranceBanknotes")
        }
    }

    /**
     * Expects mFilePathList to hold at least two paths, because it reads indexes 0 and 1. The
     * spinner is shown on the main thread first, and the work then moves to IO.
     */
    private fun sendRequest() {
        binding.llScanRequesting.visibility = View.VISIBLE
        binding.clRequestInvalid.visibility = View.GONE
        binding.lottieScanRequesting.playAnimation()
        lifecycleScope.launch(Dispatchers.IO) {
            // An image that BitmapUtils reports as larger than 1023 by 1023 is compressed. The
            // original file is deleted and its slot points to the copy. When compression returns
            // null or empty, the original stays in place.
            if (BitmapUtils.isImageResolutionGreaterThan(mFilePathList[0], 1023, 1023)) {
                val compressPath = BitmapUtils.compressImage(mFilePathList[0], 1023, 1023)
                if (!compressPath.isNullOrEmpty()) {
                    FileUtils.delete(mFilePathList[0])
                    mFilePathList[0] = compressPath
                }
            }
            if (BitmapUtils.isImageResolutionGreaterThan(mFilePathList[1], 1023, 1023)) {
                val compressPath = BitmapUtils.compressImage(mFilePathList[1], 1023, 1023)
                if (!compressPath.isNullOrEmpty()) {
                    FileUtils.delete(mFilePathList[1])
                    mFilePathList[1] = compressPath
                }
            }

            // The start time is taken just before the network call, so costTime covers only
            // recognition. For example, a start at 10 000 ms and a return at 11 250 ms reports
            // 1250 ms.
            val processEndTime = NetTime.getTimeMillis()
            // The scan counter goes up before the outcome is known, so failed scans count too.
            UserControl.addScanBanknotesCount()
            val identifyResponse =
                ScanCurrencyRepository.identifyCurrencyNet(mFilePathList[0], mFilePathList[1], "banknote")
            val costTime = NetTime.getTimeMillis() - processEndTime
            EventReport.trackScanDuration(costTime, EventReport.FunctionType.Banknotes)
            val response = identifyResponse.value

            // Success needs all three: a response, invalid equal to 0, and at least one recognized
            // type. Anything else goes to the else branch.
            if (response != null && response.invalid == 0 && !response.resp?.types.isNullOrEmpty()) {
                // The result is saved together with both image paths. A negative id means the
                // insert failed, and the fail view is shown instead of a result.
                val insertResult = ScanCurrencyRepository.saveCurrency(
                    mFilePathList[0],
                    mFilePathList[1],
                    1,
                    response.resp
                )
                if (insertResult < 0) {
                    withContext(Dispatchers.Main) {
                        showRequestFailView()
                    }
                    return@launch
                }
                // The result is read back by the new row id and handed to sendRequestPost on the
                // main thread, because view updates must not run on IO.
                val currencyList = ScanCurrencyRepository.findCurrency(insertResult)
                withContext(Dispatchers.Main) {
                    sendRequestPost(this@ScanBanknotesResultActivity, currencyList)
                }
            } else {
                // Missing error messages are tracked as an empty Code so the event is still sent.
                val messageKey = identifyResponse.error?.message ?: ""
                EventReport.track("sm_sb_code", "Function" to "Banknotes", "Code" to messageKey)
                withContext(Dispatchers.Main) {
                    // 有返回但无有效钞票时显示无效图片，否则为请求失败
                    if (identifyResponse.value != null) {
                        showInvalidImgView()
                    } else {
                        showRequestFailView()
                    }
                }
            }
        }
        // For VIP users the subscription sync runs in its own IO coroutine, alongside the
        // recognition request.
        if (UserControl.isVip) {
            lifecycleScope.launch(Dispatchers.IO) {
                VipControl.syncSubInfo()
            }
        }
    }

    // 显示开锁广告类型
    private fun showLockAd() {
        // Hides the result scroll view and the native ad slot and shows the lock container. The
        // reward ad is preloaded so the watch-ad button can show it without waiting.
        report("sm_smjgy_xykgg_zs", "Function" to "Banknotes")
        binding.clAdContainer.visibility = View.VISIBLE
        binding.viewAd.adRoot.visibility = View.GONE
        AdControl.load(ADType.REWARD)
        binding.viewScroll.visibility = View.GONE
    }

    // 看广告
    private fun showRewardAd() {
        report("sm_smjgy_ckgg_dj", "Function" to "Banknotes")
        AdControl.showReward(
            this,
            "Rw_003",
            object : AdListenerAdapter() {
                // Set by onReward and read in onClose, because closing alone does not prove the
                // user earned the reward.
                var isReward = false

                override fun onReward() {
                    super.onReward()
                    isReward = true
                    report("sm_smjgy_xykgg_fh_dj", "Function" to "Banknotes")
                }

                override fun onClose() {
                    super.onClose()
                    if (isReward) {
                        // With no result yet, the unlock starts the request. Otherwise the
                        // existing result is shown and skips the lock check.
                        if (mCurrencyHelper == null) {
                            sendRequest()
                        } else {
                            doOptAfterObtainResult(true)
                        }
                    }
                }

                override fun onFail() {
                    super.onFail()
                    ToastUtils.showShort(resToString(R.string.RewardAD_Toast))
                }
            })
    }

    /**
     * Builds and shows the result. The native ad slot is shown only for non-VIP users, and the
     * adapter is filled before the lock check, so a locked result is ready the moment it unlocks.
     * With forceShowContent false, a non-VIP user whose currency id has no stored unlock gets the
     * lock when a reward ad can show. Example: currency 42 opens locked, the reward calls this
     * with true, and the flag for 42 is saved, so reopening 42 from history skips the lock.
     */
    internal fun doOptAfterObtainResult(forceShowContent: Boolean) {
        binding.viewAd.adRoot.visibility =
            if (UserControl.isVip) {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (binding.viewAd.adRoot.visibility == View.VISIBLE) {
            showNativeAd()
        }
        initData()
        binding.llScanRequesting.visibility = View.GONE
        binding.clRequestInvalid.visibility = View.GONE
        if (!forceShowContent) {
            var isOpen =
                CacheControl.getBanknotesResultReward(mCurrencyHelper?.currency?.id ?: -1L)
            if (!isOpen && AdControl.isCanShow(ADType.REWARD, "Rw_003") && !UserControl.isVip) {
                showLockAd()
                return
            }
        }

        // The recommendation list gets its title, background and ad layout before attach, which
        // loads page data through CurrencyInfoRepository.
        binding.viewCurrencyRecommend.updateTitle(resToString(R.string.App_Push_News_Recommend_Title))
        if (ScanApp.flavor.forceDarkTheme()) {
            binding.viewCurrencyRecommend.updateItemBg(R.drawable.bg_radius10_white3)
        } else {
            binding.viewCurrencyRecommend.updateBackground(R.drawable.bg_radius10_c7_3)
        }
        binding.viewCurrencyRecommend.updateAdLayout(ScanApp.flavor.getCurrencyDetailItemAdLayout())

        binding.viewCurrencyRecommend.attach(
            this,
            CurrencyInfoView.SOURCE_SCAN_RESULT,
            2,
            CurrencyInfoRepository.getPageNo(2),
            ScanApp.flavor.forceDarkTheme(),
        )

        // On each scroll, the recommendation view checks whether any of its ad items have come
        // into view.
        binding.viewScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.viewCurrencyRecommend.checkShowAdFromScroll(binding.viewScroll)
        }
        showContent()
        // Stored only after showContent, so the unlock is remembered only once the result is on
        // screen.
        CacheControl.setBanknotesResultReward(mCurrencyHelper?.currency?.id ?: -1L, true)
    }

    /**
     * Captures the page shown in the pager without its bottom action bar. For example, a 900 px
     * item with a 200 px bar gives a 700 px bitmap on a c1_1_start background. Returns null when
     * the adapter or layout manager is missing or no page is bound.
     */
    private fun getCurrentBitmap(): Bitmap? {
        if (mAdapter != null && mLayoutManager != null) {
            val firstVisibleItemPosition = mLayoutManager!!.findFirstVisibleItemPosition()
            val viewHolder =
                mAdapter?.let { mLayoutManager?.let { binding.rvResult?.findViewHolderForAdapterPosition(it.findFirstVisibleItemPosition()) } }
            if (viewHolder != null) {
                val itemView = viewHolder.itemView
                val viewBottom: ScanResultCommonBottomView =
                    itemView.findViewById(R.id.view_bottom_container)
                val bitmapHeight: Int = itemView.height - viewBottom.height
                return BitmapUtils.viewToBitmap(itemView, bitmapHeight, resToColor(R.color.c1_1_start))
            }
        }
        return null
    }

    /**
     * Uses mLayoutManager with a non-null assertion, so it may only run after initView.
     */
    private fun getCurrentItemView(): View? {
        val firstVisibleItemPosition = mLayoutManager!!.findFirstVisibleItemPosition()
        val viewHolder = binding.rvResult?.findViewHolderForAdapterPosition(firstVisibleItemPosition)
        return viewHolder?.itemView
    }

    /**
     * 初始化扫描请求View
     */
    private fun initScanRequestView() {
        binding.tvRequestingContent.text =
            resToString(R.string.scan_loading_banknotes_remind)
        ScanApp.flavor.setScanResultLoadingAnim(
            2,
            binding.lottieScanRequesting,
            binding.viewBg
        )
    }

    private fun initView() {
        // Tapping the blurred image acts as the watch-ad button, but only while that button is
        // shown.
        binding.ivOriginImg.onClick {
            if (binding.rlWatchAd.isShown) {
                binding.rlWatchAd.performClick()
            }
        }
        binding.rlWatchAd.onClick {
            // Clears the pending retention push before leaving for the ad or for the VIP screen.
            RetentionPush.clear()
            showRewardAd()
        }
        binding.rlOpenVip.visibility = if (ScanApp.flavor.showVipEntrance()) View.VISIBLE else View.GONE
        binding.rlOpenVip.onClick {
            report("sm_smjgy_vip_gmdj", "Function" to "Banknotes")
            RetentionPush.clear()
            SubscribeActivity.launch(this, "ScanResult")
        }
        binding.ivBack.onClick {
            report("sm_smjgy_fh_dj", "Function" to "Banknotes")
            onBackPressedCheckShowInter()
        }
        binding.ivClose.onClick {
            report("sm_smjgy_fh_dj", "Function" to "Banknotes")
            onBackPressedCheckShowInter()
        }
        binding.ivShare.onClick {
            report("sm_smjgy_fx_dj", "Function" to "Banknotes")
            // The share image is the captured page placed into the share layout. It is drawn at
            // screen width and at the current page's height, or at 437 dp when no page is bound.
            val shareView = LayoutInflater.from(this).inflate(R.layout.layout_share_plant_result, null)
            shareView.findViewById<ImageView>(R.id.iv_content).setImageBitmap(getCurrentBitmap())
            val bitmap =
                BitmapUtils.getBitmapFromView(
                    shareView,
                    DimensUtil.getScreenWidth(this),
                    getCurrentItemView()?.height ?: DensityHelper.dp2px(this, 437)
                )
            share(bitmap)
        }
        // Share and delete stay hidden until showContent, so they cannot act on a missing or
        // locked result.
        binding.ivShare.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
        // 加载中拦截点击
        binding.llScanRequesting.onClick { }
        // Both onClose and onFail finish the screen.
        binding.tvScan.onClick {
            AdControl.checkShowInter(
                this,
                "Is_006_006",
                object : AdListenerAdapter() {
                    override fun onClose() {
                        super.onClose()
                        finish()
                    }

                    override fun onFail() {
                        super.onFail()
                        finish()
                    }
                })
        }
        binding.ivDelete.onClick {
            // After confirmation, the stored result is deleted by currency id on IO, and the
            // screen then finishes on the main thread. Without a helper, confirming does nothing.
            XPopup.Builder(this)
                .asConfirm(
                    getString(R.string.App_Create95),
                    getString(R.string.App_DeleteDialoge_Content)
                ) {
                    mCurrencyHelper?.let { helper ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            ScanCurrencyRepository.deleteCurrency(helper.currency.id)
                            withContext(Dispatchers.Main) {
                                finish()
                            }
                        }
                    }
                }
                .setConfirmText(getString(R.string.dialog_delete_positive_button))
                .setCancelText(getString(R.string.dialog_delete_negative_button))
                .show()
        }
        mAdapter = ScanBanknotesResultAdapter()
        mAdapter?.setOnBottomListener(object : ScanBanknotesResultAdapter.OnBottomOptListener {
            override fun onCollectClick() {
                // collectClickUpdate runs on IO, and the adapter is redrawn afterwards so the
                // bottom bar reflects the new state.
                mCurrencyHelper?.let { helper ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        collectClickUpdate(helper, this@ScanBanknotesResultActivity)
                        withContext(Dispatchers.Main) {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onResetScanClick() {
                AdControl.checkShowInter(
                    this@ScanBanknotesResultActivity,
                    "Is_006_006",
                    object : AdListenerAdapter() {
                        override fun onClose() {
                            super.onClose()
                            this@ScanBanknotesResultActivity.finish()
                        }

                        override fun onFail() {
                            super.onFail()
                            this@ScanBanknotesResultActivity.finish()
                        }
                    })
            }

            override fun onSaveImgClick() {
                val bitmap = getCurrentBitmap()
                if (bitmap != null) {
                    saveImgIntoAlbum(bitmap)
                }
            }

            override fun onSavePdfClick() {
                savePdf(getCurrentBitmap())
            }
        })
        binding.rvResult.adapter = mAdapter
        // A horizontal list with PagerSnapHelper scrolls one banknote per swipe.
        mLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvResult.layoutManager = mLayoutManager
        PagerSnapHelper().attachToRecyclerView(binding.rvResult)
        binding.rvResult.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // After every scroll step, the indicator dot follows the first visible position,
                // so it updates during the swipe as well as when it settles.
                val position = mLayoutManager!!.findFirstVisibleItemPosition()
                binding.viewIndicator.setSelectedDot(position)
            }
        })
        mAdapter?.notifyDataSetChanged()
        binding.ivInvalidImg.setImageResource(R.drawable.iv_scan_no_banknotes)
    }

    private fun checkNightMode() {
        // Toolbar icons are tinted white in the forced-dark flavor and t1 otherwise.
        val color = if (ScanApp.flavor.forceDarkTheme()) {
            R.color.white
        } else {
            R.color.t1
        }
        val colorFilter = resToColor(color)
        binding.ivBack.setColorFilter(colorFilter)
        binding.ivShare.setColorFilter(colorFilter)
        binding.ivDelete.setColorFilter(colorFilter)
    }

    /**
     * Clears the guide flag once a result with two or more recognized types has been shown. One
     * type leaves it unchanged.
     */
    private fun checkShowGuide() {
        if (CacheControl.showScanResultGuide
            && (mCurrencyHelper?.identifyCurrencyNetResp?.types.isNullOrEmpty().not()
                    && (mCurrencyHelper?.identifyCurrencyNetResp?.types?.size?:0) >=2)
        ) {
            CacheControl.showScanResultGuide = false
        }
    }

    /**
     * The translucent flag is cleared and system bar backgrounds are enabled because Android
     * ignores statusBarColor without both changes.
     */
    private fun changeStatusBarColor(activity: FragmentActivity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Expects identifyCurrencyNetResp and its types to be non-null and non-empty, because it reads
     * element 0 and uses non-null assertions.
     */
    private fun initData() {
        binding.apply {
            mCurrencyHelper?.let { helper ->
                Glide.with(this@ScanBanknotesResultActivity)
                    .asBitmap()
                    .load(helper.identifyCurrencyNetResp!!.types!![0].obverseThumbnail)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val blurBitmap =
                                BitmapUtils.blurBitmap(
                                    this@ScanBanknotesResultActivity,
                                    resource,
                                    25f
                                )
                            ivOriginImg.setImageBitmap(blurBitmap)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                mAdapter?.setData(helper.identifyCurrencyNetResp!!.types!!)
                mAdapter?.setCurrency(helper.currency)
                mAdapter?.notifyDataSetChanged()
                // One dot per recognized type. In right-to-left layouts the indicator is mirrored
                // to match the reversed scroll direction.
                viewIndicator.setDotCount(helper.identifyCurrencyNetResp!!.types!!.size)
                if (this.isRTL) {
                    viewIndicator.scaleX = -1f
                }
            }
        }
    }

    private fun obtainParams() {
        mFromPage = intent.getIntExtra("from_page", 0)
        if (mFromPage == 1) {
            // A helper of the wrong type becomes null through the safe cast.
            mCurrencyHelper = intent.getSerializableExtra("currency_result") as? CurrencyHelper
        } else {
            val paths = intent.getStringArrayListExtra("filePathList")
            // Paths are copied only when the list exists and has entries.
            if (paths != null && paths.size > 0) {
                mFilePathList.addAll(paths)
            }
        }
    }

    /**
     * The invalid view differs from the fail view by showing tvInvalid and recoloring the status
     * bar. Both stop the spinner animation and load the bottom native ad.
     */
    internal fun showInvalidImgView() {
        if (ScanApp.flavor.forceDarkTheme()) {
            changeStatusBarColor(this, resToColor(R.color.dark_bg))
        } else {
            changeStatusBarColor(this, resToColor(R.color.c1_1_start))
        }
        binding.clRequestInvalid.visibility = View.VISIBLE
        WindowInsetsHelper.fitStatusBarsMargin(binding.clRequestInvalid)
        binding.tvInvalid.visibility = View.VISIBLE
        binding.llScanRequesting.visibility = View.GONE
        binding.lottieScanRequesting.cancelAnimation()
        showBottomNativeAd()
        report("sm_smjgy_sb_zs")
    }

    /**
     * Hides the lock, reveals the result and the share and delete icons, and resets the retention
     * push because the result has now been seen.
     */
    private fun showContent() {
        binding.clAdContainer.visibility = View.GONE
        binding.viewScroll.visibility = View.VISIBLE
        binding.ivShare.visibility = View.VISIBLE
        binding.ivDelete.visibility = View.VISIBLE
        RetentionPush.reset()
        checkShowGuide()
    }

    /**
     * The lambda before the listener and onNoReady both hide the ad slot, onStartShow shows it,
     * and onShowed removes the placeholder.
     */
    private fun showNativeAd() {
        val nativeType = if (ScanApp.flavor.forceDarkTheme()) {
            NativeType.Native2_Night
        } else {
            NativeType.Native2
        }
        AdControl.showNative(
            binding.viewAd.adContainer,
            nativeType,
            pid = "Nt_006",
            { binding.viewAd.adRoot.visibility = View.GONE },
            listener = object : AdListenerAdapter() {
                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adRoot.visibility = View.VISIBLE
                }

                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adRoot.visibility = View.GONE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.adPlaceholder.visibility = View.GONE
                }
            })
    }

    /**
     * tvInvalid stays hidden here, which separates a failed request from a response that held no
     * valid banknote.
     */
    internal fun showRequestFailView() {
        binding.clRequestInvalid.visibility = View.VISIBLE
        showBottomNativeAd()
        WindowInsetsHelper.fitStatusBarsMargin(binding.clRequestInvalid)
        binding.tvInvalid.visibility = View.GONE
        binding.llScanRequesting.visibility = View.GONE
        binding.lottieScanRequesting.cancelAnimation()
        report("sm_smjgy_sb_zs")
    }


    private fun showBottomNativeAd() {
        // A 12-unit margin above the navigation bar is added to the bottom ad root.
        WindowInsetsHelper.fitNavigationBarsMargin(binding.viewAdBottom.adRoot, 12)
        val nativeType = if (ScanApp.flavor.forceDarkTheme()) {
            NativeType.Native1_Night
        } else {
            NativeType.Native1
        }
        AdControl.showNative(
            binding.viewAdBottom.adContainer,
            nativeType,
            pid = "BankNote_Identification_Failed",
            { binding.viewAdBottom.adRoot.visibility = View.GONE },
            listener = object : AdListenerAdapter() {
                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAdBottom.adRoot.visibility = View.VISIBLE
                }

                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAdBottom.adRoot.visibility = View.GONE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAdBottom.adPlaceholder.visibility = View.GONE
                }
            })
    }

    /**
     * Both onClose and onFail finish the screen, under the Is_004_004 placement rather than the
     * rescan placement.
     */
    private fun onBackPressedCheckShowInter() {
        AdControl.checkShowInter(
            this,
            "Is_004_004",
            object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    this@ScanBanknotesResultActivity.finish()
                }

                override fun onFail() {
                    super.onFail()
                    this@ScanBanknotesResultActivity.finish()
                }
            })
    }
}
