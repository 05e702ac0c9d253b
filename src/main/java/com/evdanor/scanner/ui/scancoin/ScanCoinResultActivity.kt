/*
 * Shows the result of a two-image coin scan and handles what follows: the reward-ad lock, a native
 * ad, a swipeable card per matched coin type, and share, save, collect, delete and rescan actions.
 * onCreate reads the intent through obtainParams. A CurrencyHelper passed with from_page 1 goes
 * straight to doOptAfterObtainResult; otherwise the screen either shows the reward lock or calls
 * sendRequest, which compresses both images, identifies them over the network, saves the record
 * and hands it to postScanCoinAction on the main thread. mFilePathList and mCurrencyHelper are the
 * shared state. Whether mCurrencyHelper is null decides if the reward and VIP handlers re-run the
 * request or only reveal content.
 */
package com.evdanor.scanner.ui.scancoin

import viewclick.onClick as safeClick
import app.utils.CommonUtils
import com.evdanor.scanner.utils.dipToPixels
import com.evdanor.scanner.utils.fitNavigationMargin
import com.evdanor.scanner.utils.fitStatusBarMargin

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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityScanCoinResultBinding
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
import com.evdanor.scanner.ui.widget.CurrencyInfoView
import com.evdanor.scanner.ui.widget.ScanResultCommonBottomView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.VipControl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

import ad.callback.AdListenerAdapter

/**
 * Result screen for coin scans; the result comes either from the intent or from a network request
 * made here.
 */
class ScanCoinResultActivity : BaseScanResultActivity() {

    /**
     * Assigned in onCreate before any view work; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityScanCoinResultBinding

    /**
     * Paths of the two scanned photos, read from the intent; sendRequest reads indices 0 and 1 and
     * may replace them in place with compressed copies.
     */
    private val mFilePathList: MutableList<String> = mutableListOf()
    /**
     * Loaded scan result; while it is null, the reward and VIP handlers call sendRequest instead
     * of showing content.
     */
    internal var mCurrencyHelper: CurrencyHelper? = null
    /**
     * Value 1 means the caller passed a finished CurrencyHelper, so no request is made.
     */
    private var mFromPage = 0

    internal var mAdapter: ScanCoinResultAdapter? = null
    /**
     * Kept so the visible page position can be looked up; getCurrentItemView dereferences it with
     * !!, so it must run after initView.
     */
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * The flavor can force the dark theme regardless of the system setting.
     */
    override fun isNight(): Boolean {
        if (ScanApp.flavor.forceDarkTheme()) {
            return true
        }
        return super.isNight()
    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
     * statusBarColor to take effect; color must be a resolved color int, not a resource id.
     */
    private fun changeStatusBarColor(activity: FragmentActivity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Tags every event from this screen with Function=CoinScan.
     */
    private fun reportIn(eventId: String) {
        report(eventId, Pair("Function", "CoinScan"))
    }

    /**
     * Shows the loading animation, then runs compression, the network call and saving on
     * Dispatchers.IO, switching to Main only to update the UI.
     */
    private fun sendRequest() {
        binding.llScanRequesting.isVisible = true
        binding.clRequestInvalid.isVisible = false
        binding.lottieScanRequesting.playAnimation()
        lifecycleScope.launch(Dispatchers.IO) {
            // Images larger than 1023 by 1023 are compressed to fit those bounds before upload.
            if (BitmapUtils.isImageResolutionGreaterThan(
                    mFilePathList[0],
                    1023,
                    1023
                )
            ) {
                // The original file is deleted and replaced only when compression returns a
                // non-empty path; on failure the original stays in the list and is uploaded as is.
                val path = BitmapUtils.compressImage(mFilePathList[0], 1023, 1023)
                if (path != null && path.isNotEmpty()) {
                    com.blankj.utilcode.util.FileUtils.delete(mFilePathList[0])
                    mFilePathList[0] = path
                }
            }
            // Same bounds check and replacement for the second image.
            if (BitmapUtils.isImageResolutionGreaterThan(
                    mFilePathList[1],
                    1023,
                    1023
                )
            ) {
                val path = BitmapUtils.compressImage(mFilePathList[1], 1023, 1023)
                if (path != null && path.isNotEmpty()) {
                    com.blankj.utilcode.util.FileUtils.delete(mFilePathList[1])
                    mFilePathList[1] = path
                }
            }
            // Network time marks the request; for example, start 1000 and end 3500 reports a 2500
            // ms scan duration.
            val startTime = NetTime.getTimeMillis()
            // The scan count is incremented before the request, so failed and invalid scans are
            // counted too.
            UserControl.addScanCoinCount()
            //开始请求接口
            val respWrapper = ScanCurrencyRepository.identifyCurrencyNet(
                mFilePathList[0],
                mFilePathList[1],
                "coin"
            )
            //结束时间
            val endTime = NetTime.getTimeMillis()
            // Duration covers only the identify call, not compression or saving.
            EventReport.trackScanDuration(endTime - startTime, EventReport.FunctionType.CoinScan)
            //验证接口返回结果以及是否是硬币数据
            val respInfo = respWrapper.value
            val netResp = respInfo?.resp
            val types = netResp?.types
            // Any of these four conditions counts as a failed scan: no response, a nonzero invalid
            // flag, no body, or no coin types.
            if (respInfo == null || respInfo.invalid != 0 || netResp == null || types.isNullOrEmpty()) {
                // The failure code is the error message, or an empty string when the response came
                // back but was rejected.
                EventReport.track(
                    "sm_sb_code",
                    Pair("Function", "CoinScan"),
                    Pair("Code", respWrapper.error?.message ?: "")
                )
                // View updates must happen on the main thread, so the failure UI is dispatched
                // there.
                withContext(Dispatchers.Main) {
                    showInvalidOrFailAction(respWrapper)
                }
                // Stops the coroutine so nothing is saved for a failed scan.
                return@launch
            }
            //保存数据
            val saveId = ScanCurrencyRepository.saveCurrency(
                mFilePathList[0],
                mFilePathList[1],
                0,
                netResp
            )
            // A negative id means the record was not stored, and the generic failure view is
            // shown.
            if (saveId < 0) {
                withContext(Dispatchers.Main) {
                    showRequestFailAction()
                }
                return@launch
            }
            //查询数据
            val helper = ScanCurrencyRepository.findCurrency(saveId)
            // The saved record is re-read by id, and that copy is what the result UI receives.
            withContext(Dispatchers.Main) {
                postScanCoinAction(helper)
            }
        }
        // Runs in a separate coroutine, so syncing the VIP subscription runs alongside the scan
        // request rather than after it.
        if (UserControl.isVip) {
            lifecycleScope.launch(Dispatchers.IO) { VipControl.syncSubInfo() }
        }
    }

    /**
     * Reads launch extras: a serialized result when from_page is 1, otherwise the list of image
     * paths.
     */
    private fun obtainParams() {
        mFromPage = intent.getIntExtra("from_page", 0)
        if (mFromPage == 1) {
            val helper = intent.getSerializableExtra("currency_result")
            // A safe cast leaves mCurrencyHelper null when the extra is missing or of another
            // type, which sends onCreate down the request path.
            mCurrencyHelper = helper as? CurrencyHelper
        } else {
            val filePathList = intent.getStringArrayListExtra("filePathList")
            // A null or empty list leaves mFilePathList unchanged.
            if (filePathList != null && filePathList.isNotEmpty()) {
                mFilePathList.addAll(filePathList)
            }
        }
    }

    /**
     * Clears the stored guide flag once a result with two or more coin types has been shown; with
     * one type the flag stays set.
     */
    private fun checkShowGuide() {
        if (!CacheControl.showScanResultGuide) {
            return
        }
        val netResp = mCurrencyHelper?.identifyCurrencyNetResp ?: return
        if (netResp.types?.isEmpty() == true) {
            return
        }
        // For example, three matched types gives a count of 3, and the guide flag is cleared.
        val currencyCount = netResp.types!!.size
        if (currencyCount >= 2) {
            CacheControl.showScanResultGuide = false
        }
    }

    /**
     * Shows a loaded result; unless forceShowContent is true, a non-VIP user who has not yet
     * unlocked this currency id (-1 when missing) sees the reward lock while a reward ad is
     * available.
     */
    internal fun doOptAfterObtainResult(forceShowContent: Boolean) {
        // The native ad slot is used only for non-VIP users.
        binding.viewAd.root.isVisible = !UserControl.isVip
        //加载原生广告
        if (binding.viewAd.root.isVisible) {
            showNativeAd()
        }
        initData()
        // Hides the loading and invalid panels, whichever of the two is showing.
        binding.llScanRequesting.isVisible = false
        binding.clRequestInvalid.isVisible = false
        if (!forceShowContent && !CacheControl.getCoinResultReward(
                mCurrencyHelper?.currency?.id ?: -1L
            ) && AdControl.isCanShow(ADType.REWARD, "Rw_002") && !UserControl.isVip
        ) {
            // Returns before the content is built, so the recommendation list and scroll listener
            // are set up only once content is unlocked.
            showLockAd()
            return
        }
        // The recommendation section's styling depends on whether the flavor forces dark mode.
        binding.viewCurrencyRecommend.updateTitle(R.string.App_Push_News_Recommend_Title.resToString())
        if (ScanApp.flavor.forceDarkTheme()) {
            binding.viewCurrencyRecommend.updateItemBg(R.drawable.bg_radius10_white3)
        } else {
            binding.viewCurrencyRecommend.updateBackground(R.drawable.bg_radius10_c7_3)
        }
        binding.viewCurrencyRecommend.updateAdLayout(ScanApp.flavor.getCurrencyDetailItemAdLayout())
        // Attaches the recommendation list for the scan-result source, page 1.
        binding.viewCurrencyRecommend.attach(
            this,
            CurrencyInfoView.SOURCE_SCAN_RESULT,
            1,
            CurrencyInfoRepository.getPageNo(1),
            ScanApp.flavor.forceDarkTheme()
        )
        // Scroll changes are passed on so the recommendation view can decide when to show its
        // inline ads.
        binding.viewScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            binding.viewCurrencyRecommend.checkShowAdFromScroll(binding.viewScroll)
        })
        //显示内容
        showContent()
        // Records the unlock for this currency id, so a later view of the same record skips the
        // reward lock.
        CacheControl.setCoinResultReward(mCurrencyHelper?.currency?.id ?: -1L, true)
    }

    /**
     * Fills the screen from mCurrencyHelper: a blurred header image, one adapter page per coin
     * type, and indicator dots; it does nothing when no result is loaded.
     */
    private fun initData() {
        //数据不为空，直接加载
        mCurrencyHelper?.let {
            val currencyList = it.identifyCurrencyNetResp.types!!
            // The header uses the obverse thumbnail of the first matched type only.
            val imgUrl = currencyList[0].obverseThumbnail
            try {
                // Any exception thrown while starting the image load is ignored, so a bad URL
                // leaves the header empty instead of crashing.
                Glide.with(this@ScanCoinResultActivity)
                    .asBitmap()
                    .load(imgUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        // Blurs with radius 25f before display; the blurred bitmap, not the
                        // original, goes into the header.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            //对bitmap进行高斯模糊
                            val bitmap = BitmapUtils.blurBitmap(
                                this@ScanCoinResultActivity,
                                resource,
                                25f
                            )
                            binding.ivOriginImg.setImageBitmap(bitmap)
                        }

                        // Nothing is cleared here, so the last bitmap stays in the ImageView.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } catch (e: Exception) {
                //Ignored
            }
            //刷新适配器
            mAdapter?.setData(it.identifyCurrencyNetResp.types!!)
            mAdapter?.setCurrency(it.currency)
            mAdapter?.notifyDataSetChanged()
            //设置indicator
            val indicatorCount = it.identifyCurrencyNetResp.types!!.size
            // One dot per coin type; for example, two matched types gives two dots.
            binding.viewIndicator.setDotCount(indicatorCount)
            if (binding.isRTL()) {
                // Mirroring the indicator in RTL layouts keeps the selected dot in line with the
                // reversed swipe direction.
                binding.viewIndicator.scaleX = -1f
            }
        }
    }

    /**
     * Wires click handlers and the horizontal result pager; it runs before any data arrives, so
     * the adapter starts empty.
     */
    private fun initView() {
        binding.ivOriginImg.safeClick { onTopImageClick(it) }
        binding.rlWatchAd.safeClick { showRewardAd() }
        binding.rlOpenVip.isVisible = ScanApp.flavor.showVipEntrance()
        binding.rlOpenVip.safeClick { onVipEntranceClick(it) }
        binding.ivBack.safeClick { onTopBackClick(it) }
        binding.ivClose.safeClick { onBottomBackClick(it) }
        binding.ivShare.safeClick { onShareClick(it) }
        // swallow clicks while the request is running
        binding.llScanRequesting.safeClick { }
        binding.tvScan.safeClick { onRetryClick(it) }
        binding.ivDelete.safeClick { showDeleteConfirm(it) }
        // Share and delete stay hidden until showContent reveals them.
        binding.ivShare.isVisible = false
        binding.ivDelete.isVisible = false
        mAdapter = ScanCoinResultAdapter()
        binding.rvResult.adapter = mAdapter
        // Horizontal layout so each coin type is a separate page.
        mLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvResult.layoutManager = mLayoutManager
        mAdapter?.setOnBottomListener(object : ScanCoinResultAdapter.OnBottomOptListener {
            override fun onCollectClick() {
                mCurrencyHelper?.let {
                    // Adding to favorites runs off the main thread, and only when a result is
                    // loaded.
                    lifecycleScope.launch(Dispatchers.IO) {
                        collectFavoriteAction(it)
                    }
                }
            }

            override fun onSavePdfClick() {
                // Saves the visible page as a PDF; the bitmap is passed even if it is null.
                savePdf(getCurrentBitmap())
            }

            override fun onSaveImgClick() {
                val bitmap = getCurrentBitmap()
                // Saving to the album is skipped when no page bitmap can be captured.
                bitmap?.let {
                    saveImgIntoAlbum(it)
                }
            }

            override fun onResetScanClick() {
                // Rescanning goes through the interstitial check at the same placement used for
                // retry and back.
                AdControl.checkShowInter(
                    this@ScanCoinResultActivity,
                    "Is_005_005",
                    ResetScanAdListener(this@ScanCoinResultActivity)
                )
            }

        })
        // Snapping keeps exactly one page in place per swipe, so the first visible position
        // matches the page on screen.
        PagerSnapHelper().attachToRecyclerView(binding.rvResult)
        binding.rvResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps the indicator dot in sync with the page after every scroll.
                val currentItem = mLayoutManager!!.findFirstVisibleItemPosition()
                binding.viewIndicator.setSelectedDot(currentItem)
            }
        })
        mAdapter?.notifyDataSetChanged()
        binding.ivInvalidImg.setImageResource(R.drawable.iv_scan_no_coin)
    }

    private fun initScanRequestView() {
        binding.tvRequestingContent.text = R.string.scan_loading_coin_remind.resToString()
        // The flavor supplies the loading animation and background; the first argument is passed
        // as 1 here.
        ScanApp.flavor.setScanResultLoadingAnim(1, binding.lottieScanRequesting, binding.viewBg)
    }

    /**
     * Tints the toolbar icons white when dark is forced, otherwise with t1.
     */
    private fun checkNightMode() {
        val tintColorId = if (ScanApp.flavor.forceDarkTheme()) {
            R.color.white
        } else {
            R.color.t1
        }
        val tintColor = tintColorId.resToColor()
        binding.ivBack.setColorFilter(tintColor)
        binding.ivShare.setColorFilter(tintColor)
        binding.ivDelete.setColorFilter(tintColor)
    }

    /**
     * Shown when the image was rejected as not a coin; it differs from showRequestFailView by
     * recoloring the status bar and showing tvInvalid.
     */
    internal fun showInvalidImgView() {

        if (ScanApp.flavor.forceDarkTheme()) {
            changeStatusBarColor(this@ScanCoinResultActivity, R.color.dark_bg.resToColor())
        } else {
            changeStatusBarColor(this@ScanCoinResultActivity, R.color.c1_1_start.resToColor())
        }
        binding.clRequestInvalid.isVisible = true
        binding.tvInvalid.isVisible = true
        binding.llScanRequesting.isVisible = false
        binding.lottieScanRequesting.cancelAnimation()
        showBottomNativeAd()
        // Pushes the panel below the status bar, since the status bar area can be drawn over.
        binding.clRequestInvalid.fitStatusBarMargin()
        report("sm_smjgy_sb_zs")
    }

    /**
     * Generic failure view: the same panel with the "invalid" text hidden and the status bar left
     * unchanged.
     */
    internal fun showRequestFailView() {
        showBottomNativeAd()
        binding.clRequestInvalid.fitStatusBarMargin()
        binding.clRequestInvalid.isVisible = true
        binding.tvInvalid.isVisible = false
        binding.llScanRequesting.isVisible = false
        binding.lottieScanRequesting.cancelAnimation()
        report("sm_smjgy_sb_zs")
    }

    /**
     * Hides the reward lock, resets the retention push and reveals the result and toolbar actions.
     */
    private fun showContent() {
        binding.clAdContainer.isVisible = false
        // Reset here because the lock screen in onResume asked RetentionPush to wait.
        RetentionPush.reset()
        binding.viewScroll.isVisible = true
        binding.ivShare.isVisible = true
        binding.ivDelete.isVisible = true
        checkShowGuide()
    }

    /**
     * Loads the top native ad at placement Nt_007; callbacks hide the slot when no ad is ready and
     * show it when one starts.
     */
    private fun showNativeAd() {
        val nativeType = if (ScanApp.flavor.forceDarkTheme()) {
            NativeType.Native2_Night
        } else {
            NativeType.Native2
        }
        AdControl.showNative(
            binding.viewAd.flAdContainer,
            nativeType,
            "Nt_007",
            { binding.viewAd.root.isVisible = false },
            object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.root.isVisible = false
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    // Once an ad has rendered, the placeholder "ad" label is hidden.
                    binding.viewAd.tvAd.isVisible = false
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.root.isVisible = true
                }
            })
    }

    /**
     * Lock state: the ad prompt replaces the scroll content, and a reward ad is loaded ahead of
     * the tap on watch.
     */
    private fun showLockAd() {
        reportIn("sm_smjgy_xykgg_zs")
        binding.clAdContainer.isVisible = true
        binding.viewAd.root.isVisible = false
        AdControl.load(ADType.REWARD)
        binding.viewScroll.isVisible = false
    }

    /**
     * Bottom native ad shown only on the failure and invalid views, with a 12 margin above the
     * navigation bar.
     */
    private fun showBottomNativeAd() {
        binding.viewAdBottom.root.fitNavigationMargin(12)
        //加载原生广告
        val nativeType = if (ScanApp.flavor.forceDarkTheme()) {
            NativeType.Native1_Night
        } else {
            NativeType.Native1
        }
        AdControl.showNative(
            binding.viewAdBottom.flAdContainer,
            nativeType,
            "Coin_Identification_Failed",
            { binding.viewAdBottom.root.isVisible = false },
            object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAdBottom.root.isVisible = false
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAdBottom.root.isVisible = true
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(
                        platform,
                        adId,
                        revenue,
                        reportPingBack,
                        isReportAdImpression
                    )
                    binding.viewAdBottom.tvAd.isVisible = false
                }
            })
    }

    /**
     * Plays the reward ad; content unlocks only on close after onReward has fired, so closing
     * early changes nothing.
     */
    private fun showRewardAd() {
        reportIn("sm_smjgy_ckgg_dj")
        AdControl.showReward(this, "Rw_002", object : AdListenerAdapter() {
            // Flag set per listener instance, so each ad show starts unrewarded.
            var isReward = false
            override fun onClose() {
                super.onClose()
                if (isReward) {
                    if (mCurrencyHelper == null) {
                        // No result yet means the lock came before scanning, so the scan request
                        // starts only now.
                        sendRequest()
                    } else {
                        // forceShowContent is true here so the lock check is skipped.
                        doOptAfterObtainResult(true)
                    }
                }
            }

            override fun onFail() {
                super.onFail()
                // Shows a toast when the reward ad fails, and the lock stays.
                ToastUtils.showShort(R.string.RewardAD_Toast.resToString())
            }

            override fun onReward() {
                super.onReward()
                reportIn("sm_smjgy_xykgg_fh_dj")
                isReward = true
            }
        })
    }

    /**
     * Renders the visible page into the share layout at screen width and shares the resulting
     * bitmap.
     */
    private fun onShareClick(v: View) {
        reportIn("sm_smjgy_fx_dj")
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_share_plant_result, null)
        view.findViewById<ImageView>(R.id.iv_content).setImageBitmap(getCurrentBitmap())
        val bitmap = BitmapUtils.getBitmapFromView(
            view,
            DimensUtil.getScreenWidth(this),
            getCurrentItemView()?.height ?: dipToPixels(this, 437)
        )
        share(bitmap)
    }

    /**
     * Captures the visible page minus its bottom button bar; for example, a 1200 px page with a
     * 300 px bar yields a 900 px tall bitmap on a c1_1_start background.
     */
    private fun getCurrentBitmap(): Bitmap? {
        if (mAdapter != null && mLayoutManager != null) {
            val currentItem = mLayoutManager!!.findFirstVisibleItemPosition()
            mAdapter?.let {
                currentItem.let {
                    val viewHolder = mLayoutManager?.findFirstVisibleItemPosition()
                        ?.let { it1 -> binding.rvResult.findViewHolderForAdapterPosition(it1) }
                    // Returns null when the visible position has no bound view holder.
                    val itemView = viewHolder?.itemView ?: return null
                    val view =
                        itemView.findViewById<ScanResultCommonBottomView>(R.id.view_bottom_container)
                    val viewH = itemView.height - view.height
                    return BitmapUtils.viewToBitmap(itemView, viewH, R.color.c1_1_start.resToColor())
                }
            }
        }
        return null
    }

    /**
     * Returns the root view of the visible page, or null if it is not bound.
     */
    private fun getCurrentItemView(): View? {
        val currentItem = mLayoutManager!!.findFirstVisibleItemPosition()
        return binding.rvResult.findViewHolderForAdapterPosition(currentItem)?.itemView
    }

    private fun onRetryClick(v: View) {
        // Retry goes through the interstitial check; ScanCoinRetryAdListener decides what runs
        // afterward.
        AdControl.checkShowInter(
            this,
            "Is_005_005",
            ScanCoinRetryAdListener(this)
        )
    }

    /**
     * Deletion runs only from the dialog's confirm action.
     */
    private fun showDeleteConfirm(v: View) {
        XPopup.Builder(this@ScanCoinResultActivity)
            .asConfirm(
                getString(R.string.App_Create95),
                getString(R.string.App_DeleteDialoge_Content)
            ) {
                deleteCurrencyRecord(this@ScanCoinResultActivity)
            }
            .setConfirmText(getString(R.string.dialog_delete_positive_button))
            .setCancelText(getString(R.string.dialog_delete_negative_button))
            .show()
    }

    /**
     * Deletes the loaded record on Dispatchers.IO; it does nothing when no result is loaded.
     */
    private fun deleteCurrencyRecord(activity: ScanCoinResultActivity) {
        activity.mCurrencyHelper?.run {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.deleteCurrencyAction(this@run)
            }
        }
    }

    /**
     * Tapping the header image while the watch-ad button is visible acts like tapping that button;
     * isShown also requires every ancestor to be visible.
     */
    private fun onTopImageClick(v: View) {
        if (binding.rlWatchAd.isShown) {
            binding.rlWatchAd.performClick()
        }
    }

    private fun onTopBackClick(v: View) {
        reportIn("sm_smjgy_fh_dj")
        onBackPressedCheckShowInter()
    }

    private fun onBottomBackClick(v: View) {
        reportIn("sm_smjgy_fh_dj")
        onBackPressedCheckShowInter()
    }

    /**
     * The activity finishes from both onClose and onFail, so an interstitial that fails to show
     * still lets the user leave.
     */
    private fun onBackPressedCheckShowInter() {
        AdControl.checkShowInter(
            this,
            "Is_005_005",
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

    private fun onVipEntranceClick(v: View) {
        reportIn("sm_smjgy_vip_gmdj")
        SubscribeActivity.launch(this@ScanCoinResultActivity, "ScanResult")
    }

    /**
     * Acts only when the user is now VIP, so the lock is skipped; losing VIP is ignored.
     */
    private fun onVipChange(change: VipChange) {
        if (UserControl.isVip) {
            if (mCurrencyHelper != null) {
                // A VIP user passes the lock check even with forceShowContent false.
                doOptAfterObtainResult(false)
            } else {
                sendRequest()
            }
        }
    }

    /**
     * A reward unlock event always forces the content open, or starts the request if none has run.
     */
    private fun onRewardUnlock(change: RewardUnlock) {
        //解锁内容
        if (mCurrencyHelper != null) {
            doOptAfterObtainResult(true)
        } else {
            sendRequest()
        }
    }

    /**
     * VipChange is observed while at least STARTED and handled on the main thread without
     * redispatch.
     */
    override fun observe() {
        observeEvent<VipChange>(Lifecycle.State.STARTED, Dispatchers.Main.immediate) { onVipChange(it) }
    }

    override fun onBackPressed() {
        reportIn("sm_smjgy_wlfhj_dj")
        onBackPressedCheckShowInter()
    }

    /**
     * Order matters: params must be read before the views are set up and the first request or lock
     * decision is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanCoinResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (ScanApp.flavor.forceDarkTheme()) {
            val forceDarkColor = R.color.dark_bg.resToColor()
            CommonUtils.setTransparentStatusBar(window)
            CommonUtils.ensureStatusBarView(
                window,
                forceDarkColor
            )
        }
        if (ScanApp.flavor.isQrs2Flavor()) {
            // On this flavor the close button is offset once here and again after the content
            // decision.
            fitStatusBarsMargin(binding.ivClose)
        }
        reportIn("sm_smjgy_zs")
        obtainParams()
        initView()
        initScanRequestView()
        checkNightMode()
        postEvent(StaringShow())
        // A result passed in from page 1 is shown without a request, still subject to the reward
        // lock.
        if (mFromPage == 1 && mCurrencyHelper != null) {
            //直接加载数据
            doOptAfterObtainResult(false)
        } else {
            //前置去请求
            // 判断是否需要看广告
            if (!UserControl.isVip && AdControl.isCanShow(ADType.REWARD, "Rw_002")) {
                // Both loading and invalid panels are hidden so only the lock is visible before
                // the scan starts.
                binding.clRequestInvalid.isVisible = false
                binding.llScanRequesting.isVisible = false
                showLockAd()
            } else {
                sendRequest()
            }
        }
        // Posted so the reset to the top runs after the first layout pass.
        binding.root.post { binding.viewScroll.scrollTo(0, 0) }
        statusBarsByHeight(binding.statusBar)
        fitStatusBarsMargin(binding.ivClose)
        // RewardUnlock is registered here rather than in observe, with the same lifecycle state
        // and dispatcher.
        observeEvent<RewardUnlock>(Lifecycle.State.STARTED, Dispatchers.Main.immediate) { onRewardUnlock(it) }
    }

    override fun onResume() {
        super.onResume()
        // While the lock is showing, a retention notification is scheduled; showContent resets it.
        if (binding.clAdContainer?.isVisible == true) {
            RetentionPush.waitNotify(RetentionPush.Type.Complete, "entranceCoin")
        }
    }

    companion object {
        /**
         * Opens the screen with a finished result; the helper is read back through
         * getSerializableExtra.
         */
        fun launch(context: Context, fromPage: Int, currencyHelper: CurrencyHelper) {
            val intent = Intent(context, ScanCoinResultActivity::class.java)
            intent.putExtra("currency_result", currencyHelper)
            intent.putExtra("from_page", fromPage)
            context.startActivity(intent)
        }

        /**
         * Opens the screen to scan the given image paths, copied into an ArrayList because the
         * intent extra requires one.
         */
        fun launch(context: Context, fromPage: Int, filePath: List<String> = emptyList()) {
            //文件路径
            val filePathList = arrayListOf<String>()
            filePathList.addAll(filePath)
            val intent = Intent(context, ScanCoinResultActivity::class.java)
            intent.putExtra("from_page", fromPage)
            intent.putStringArrayListExtra("filePathList", filePathList)
            context.startActivity(intent)
        }

    }
}
