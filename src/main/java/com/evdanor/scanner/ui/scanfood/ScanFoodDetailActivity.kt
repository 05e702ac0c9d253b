/*
 * Shows the result of a food-nutrition scan: a ScanFoodHelper is read from the launch intent and
 * drawn as a photo, item list, calorie total and protein, fat and carbohydrate bars. The full
 * result is locked until the stored record is unlocked by a reward ad or the user is VIP. onCreate
 * runs obtainParams, then updateView, then initData. updateView decides which panels and the lock
 * overlay are visible, and initData fills the values, reading that lock state. Each unlock path
 * and each VipChange event reruns updateView before initData. Back navigation goes through
 * onBackPressedCheckShowInter, which may show an interstitial ad before finishing.
 */
package com.evdanor.scanner.ui.scanfood

import ad.callback.AdListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import viewclick.onClick as setSingleClick
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner as EventViewModel
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.ActivityScanFoodDetailBinding
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.scanfood.ScanFoodHelper
import com.evdanor.scanner.notify.impl.ScanFoodNotifyHelper
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.dialog.AdOrVipGuideBottomDialog
import com.evdanor.scanner.ui.result.BaseScanResultActivity
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import com.evdanor.scanner.ui.widget.CommonShareBottomView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt as toRounded
import poly.ad.core.ADType

class ScanFoodDetailActivity : BaseScanResultActivity() {

    companion object {
        /**
         * Source-page codes are sent as the from_page extra and mapped by getEventReportFrom to
         * the "from" value of report events.
         */
        const val FROM_SCAN_PAGE = 0
        const val FROM_HISTORY_PAGE = 1

        /**
         * When scanFoodHelper is null the extra is left out, so obtainParams reads null and the
         * screen shows the empty scan-failed state.
         */
        fun launch(
            context: Context, fromPage: Int,
            scanFoodHelper: ScanFoodHelper? = null
        ) {
            Intent(context, ScanFoodDetailActivity::class.java).run {
                scanFoodHelper?.let {
                    putExtra("scanfood_result", scanFoodHelper)
                }
                putExtra("from_page", fromPage)
                context.startActivity(this)
            }
        }
    }

    /**
     * Null means there is no result to show; updateView then shows llEmpty, and initData returns
     * at once.
     */
    var mScanFoodHelper: ScanFoodHelper? = null

    private lateinit var binding: ActivityScanFoodDetailBinding

    private var mAdOrVipDialog: AdOrVipGuideBottomDialog? = null

    /**
     * Stays FROM_SCAN_PAGE when the intent has no from_page extra.
     */
    private var mFromPage = FROM_SCAN_PAGE

    /**
     * Any code other than the two constants gives an empty string label.
     */
    private fun getEventReportFrom(): String {
        return when (mFromPage) {
            FROM_SCAN_PAGE -> "Scan"
            FROM_HISTORY_PAGE -> "History"
            else -> ""
        }
    }

    /**
     * A flavor that forces a dark theme overrides the base class choice; onCreate passes the
     * result to resetStatusBar.
     */
    override fun isNight(): Boolean {
        if (ScanApp.flavor.forceDarkTheme()) {
            return true
        }
        return super.isNight()
    }

    /**
     * VipChange is handled on Main.immediate only while the activity is at least STARTED.
     * updateView must run first so that llLock visibility is current when initData reads it.
     */
    override fun observe() {
        super.observe()
        (EventViewModel.getViewModel() as EventBusCore).observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: VipChange ->
            updateView()
            initData()
        }
    }

    /**
     * obtainParams must come before updateView and initData, because both read mScanFoodHelper and
     * mFromPage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanFoodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resetStatusBar(isNight())
        obtainParams()
        fitStatusBarsMargin(binding.rlHeader)
        fitNavigationBars(binding.viewScroll)
        updateView()
        initData()
    }

    /**
     * Created on the first initData call that has data, then reused on later refreshes.
     */
    private var mAdapter: ScanFoodDetailAdapter? = null


    fun initData() {
        // With no result nothing is filled; the empty panel was already shown by updateView.
        val scanFoodHelper = mScanFoodHelper ?: return
        if (mAdapter == null) {
            mAdapter = ScanFoodDetailAdapter()
            binding.rvList.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvList.adapter = mAdapter
        }
        // The stored unlock flag is passed to the adapter on every refresh, and the click listener
        // is replaced on every call.
        mAdapter?.updateReleaseLock(scanFoodHelper.scanFood.releaseAdLocks)
        mAdapter?.setOnItemClickListener(object : ScanFoodDetailAdapter.OnItemClickListener {
            override fun onReleaseLock(position: Int) {
                EventReport.track("FoodEnergy_Result_NoVIP_Unlock1_Click", Pair("from", getEventReportFrom()))
                showReleaseLockDialog()
            }

        })
        mAdapter?.setData(scanFoodHelper.identifyFoodResp.list)

        Glide.with(this).load(mScanFoodHelper?.scanFood?.sourcePath).centerCrop().into(binding.ivTopImg)

        // Reads the lock overlay state set by updateView, so this method must run after it. While
        // locked the total shows "???"; otherwise calories are rounded, e.g. 412.6 becomes "413".
        if (binding.llLock.isVisible) {
            binding.tvTotalKcal.text = "???"
        } else {
            binding.tvTotalKcal.text = "${scanFoodHelper.identifyFoodResp.calories.toRounded()}"
        }
        // Ratios and gram values are shown whether or not the result is locked, each rounded to
        // the nearest whole number.
        binding.tvProteinRatio.text = "${scanFoodHelper.identifyFoodResp.proteinRatio.toRounded()}%"
        binding.tvProteinValue.text =
            "${scanFoodHelper.identifyFoodResp.protein.toRounded()}" + resToString(R.string.App_Unit_Gram)

        binding.tvFatRatio.text = "${scanFoodHelper.identifyFoodResp.fatRatio.toRounded()}%"
        binding.tvFatValue.text =
            "${scanFoodHelper.identifyFoodResp.fat.toRounded()}" + resToString(R.string.App_Unit_Gram)

        binding.tvCarbohydrateratio.text =
            "${scanFoodHelper.identifyFoodResp.carbohydrateRatio.toRounded()}%"
        binding.tvCarbohydrateValue.text =
            "${scanFoodHelper.identifyFoodResp.carbohydrate.toRounded()}" + resToString(R.string.App_Unit_Gram)

        // Each bar's weight is its rounded ratio, so fat 23.6 gives weight 24f. Bar widths follow
        // those weights relative to the other children of the parent LinearLayout.
        updateLayoutParamWeight(
            binding.ivFatRatio,
            scanFoodHelper.identifyFoodResp.fatRatio.toRounded().toFloat()
        )
        updateLayoutParamWeight(
            binding.ivCarbohydrateRatio,
            scanFoodHelper.identifyFoodResp.carbohydrateRatio.toRounded().toFloat()
        )
        updateLayoutParamWeight(
            binding.ivProteinRatio,
            scanFoodHelper.identifyFoodResp.proteinRatio.toRounded().toFloat()
        )
        if (mScanFoodHelper != null) {
            // Flags on ScanFoodNotifyHelper record that a food scan result was opened.
            ScanFoodNotifyHelper.hadUsedScanFood = true
        }
        // This flag is set only when the full result is visible.
        if (!binding.llLock.isVisible) {
            ScanFoodNotifyHelper.hadReleaseLockScanFood = true
        }
    }

    /**
     * True when the record's releaseAdLocks equals 1 or UserControl reports VIP. It is false when
     * there is no result.
     */
    private fun isReleaseLock(): Boolean {
        val scanFoodHelper = mScanFoodHelper ?: return false
        if (scanFoodHelper.scanFood?.releaseAdLocks == 1 || UserControl.isVip()) {
            return true
        }
        return false
    }

    /**
     * Reads back the extras written by launch; a missing from_page falls back to the scan page.
     */
    private fun obtainParams() {
        mScanFoodHelper =
            intent.getSerializableExtra("scanfood_result") as ScanFoodHelper?
        mFromPage = intent.getIntExtra("from_page", FROM_SCAN_PAGE)
    }


    /**
     * 返回时，判断是否展示插屏广告, 免费版本  已解锁 即有vip权限 的不展示广告
     */
    private fun onBackPressedCheckShowInter(callback: (() -> Unit)? = null) {
        // Unlocked results and VIP users finish without an interstitial. The callback runs before
        // finish, so the retry button can start the scanner while this activity is still alive.
        if (mScanFoodHelper?.scanFood?.releaseAdLocks == 1 || UserControl.isVip()) {
            callback?.invoke()
            finish()
            return
        }
        // Closing the ad and a failed ad both lead to the same callback-then-finish, so back
        // always leaves the screen.
        AdControl.showInter(this, "Is_013", object : AdListenerAdapter() {
            override fun onClose() {
                super.onClose()
                callback?.invoke()
                finish()
            }

            override fun onFail() {
                super.onFail()
                callback?.invoke()
                finish()
            }
        })
    }

    private fun showReleaseLockDialog() {
        // When the flavor does not show the VIP entrance, the reward ad is shown directly instead
        // of the choice dialog.
        if (ScanApp.flavor.showVipEntrance()) { //  如果展示vip入口 先弹出 让用户选择 广告 还是vip
            // The dialog is built once and reused; any showing instance is dismissed before it is
            // shown again.
            mAdOrVipDialog?.dismiss()
            if (mAdOrVipDialog == null) {
                mAdOrVipDialog = AdOrVipGuideBottomDialog.Builder().build().apply {
                    // Watching the ad writes releaseAdLocks = 1 to the repository on IO, then
                    // refreshes on Main in the order updateView, initData, updateShareIcon.
                    onWatchAd = {
                        this@ScanFoodDetailActivity.lifecycleScope.launch(Dispatchers.IO) {
                            val scanFoodHelper = mScanFoodHelper ?: return@launch
                            val scanFood = scanFoodHelper.scanFood ?: return@launch
                            scanFood.releaseAdLocks = 1
                            ScanFoodRepository.updateScanFood(scanFood)
                            withContext(Dispatchers.Main) {
                                updateView()
                                initData()
                                updateShareIcon()
                            }
                        }
                    }

                    // Nothing is written here; isReleaseLock sees the new state through
                    // UserControl.isVip when the views refresh.
                    onPayVip = {
                        this@ScanFoodDetailActivity.lifecycleScope.launch(Dispatchers.Main) {
                            updateView()
                            initData()
                            updateShareIcon()
                        }
                    }
                    source = "FoodEnergy"
                }
            }
            mAdOrVipDialog?.show(supportFragmentManager, "AdOrVipGuideBottomDialog")
        } else {
            showRewardAd()
        }
    }

    private fun showRewardAd() {
        // The result is unlocked only if onReward fired before onClose; closing the ad early
        // leaves the lock in place.
        AdControl.showReward(this, "AI_FoodScanning", object : AdListenerAdapter() {

            // Belongs to this listener instance, so each ad shown starts as not rewarded.
            var isReward = false

            override fun onClose() {
                super.onClose()
                if (isReward) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val scanFoodHelper = mScanFoodHelper ?: return@launch
                        val scanFood = scanFoodHelper.scanFood ?: return@launch
                        scanFood.releaseAdLocks = 1
                        ScanFoodRepository.updateScanFood(scanFood)
                        withContext(Dispatchers.Main) {
                            updateView()
                            initData()
                            updateShareIcon()
                        }
                    }
                }
            }

            // A failed reward ad shows a toast and leaves the result locked.
            override fun onFail() {
                super.onFail()
                ToastUtils.showShort(resToString(R.string.RewardAD_Toast))
            }

            override fun onReward() {
                super.onReward()
                isReward = true
            }
        })
    }

    /**
     * 更新layoutParams weight
     */
    private fun updateLayoutParamWeight(imageView: ImageView, weight: Float) {
        // The cast requires the image's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val newLayoutParams = imageView.layoutParams as LinearLayout.LayoutParams
        newLayoutParams.weight = weight
        // Setting the params back makes the view request a new layout, so the weight change takes
        // effect.
        imageView.layoutParams = newLayoutParams
    }

    fun updateShareIcon() {
        // Sharing is offered only while the result is unlocked.
        binding.ivShare.isVisible =  isReleaseLock()
    }

    /**
     * This runs again after each unlock or VIP change, so the show event is tracked again and
     * every click listener is set again.
     */
    fun updateView() {
        binding.viewScroll.isVisible = mScanFoodHelper != null
        binding.llEmpty.isVisible = mScanFoodHelper == null
        binding.ivDelete.isVisible = mScanFoodHelper != null
        updateShareIcon()

        // The event chosen follows three states: no result, unlocked, or locked (the last one
        // tagged with the source page).
        if (binding.llEmpty.isVisible) {
            EventReport.track("FoodEnergy_ScanFailed_Show")
        } else if (isReleaseLock()) {
            EventReport.track("FoodEnergy_Result_VIP_Show")
        } else {
            EventReport.track("FoodEnergy_Result_NoVIP_Show", Pair("from", getEventReportFrom()))
        }

        binding.llLock.isVisible = !isReleaseLock()
        if (binding.llLock.isVisible) {
            // The reward ad is preloaded only while the lock overlay is shown, so it is ready when
            // the user taps unlock.
            AdControl.load(ADType.REWARD)
        }
        binding.llLock.setSingleClick {
            EventReport.track("FoodEnergy_Result_NoVIP_UnlockAll_Click", Pair("from", getEventReportFrom()))
            showReleaseLockDialog()
        }

        binding.ivDelete.setSingleClick {
            val title = getString(R.string.App_Create95)
            val content = getString(R.string.App_DeleteDialoge_Content)
            XPopup.Builder(this)
                .asConfirm(title, content) {
                    val scanFoodHelper = mScanFoodHelper ?: return@asConfirm
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = ScanFoodRepository.deleteScanFood(scanFoodHelper.scanFood.id)
                        withContext(Dispatchers.Main) {
                            // A result of -1 counts as a failed delete and keeps the screen open;
                            // any other value closes it.
                            if (result != -1) {
                                finish()
                            }
                        }
                    }
                }
                .setConfirmText(getString(R.string.dialog_delete_positive_button))
                .setCancelText(getString(R.string.dialog_delete_negative_button))
                .show()
        }

        binding.ivShare.setSingleClick {
            EventReport.track("FoodEnergy_Result_VIP_Share_Click")
            // The scroll content is drawn to a bitmap and placed inside the share layout. That
            // layout is then drawn at screen width and the content's height and handed to share.
            val shareContentView =
                LayoutInflater.from(this)
                    .inflate(R.layout.layout_share_plant_result, null)
            val ivContent = shareContentView.findViewById<ImageView>(R.id.iv_content)
            val viewShareBottom =
                shareContentView.findViewById<CommonShareBottomView>(R.id.view_share_bottom)
            viewShareBottom.updateBgColor(color = resToColor(R.color.c1))
            val bitmap = BitmapUtils.viewToBitmap(binding.llScrollContainer, bgColor = resToColor(R.color.c1_1_start))
            ivContent.setImageBitmap(bitmap)
            val screenWidth = DimensUtil.getScreenWidth(this)
            share(
                BitmapUtils.getBitmapFromView(
                    shareContentView,
                    screenWidth,
                    binding.llScrollContainer.height
                )
            )
        }

        binding.ivBack.setSingleClick {
            // The back event is tracked under the same three states as the show event.
            if (binding.llEmpty.isVisible) {
                EventReport.track("FoodEnergy_ScanFailed_Back_Click")
            } else if (isReleaseLock()) {
                EventReport.track("FoodEnergy_Result_VIP_Back_Click")
            } else {
                EventReport.track("FoodEnergy_Result_NoVIP_Back_Click", Pair("from", getEventReportFrom()))
            }
            onBackPressedCheckShowInter()
        }

        binding.tvResetScan.setSingleClick {
            EventReport.track("FoodEnergy_ScanFailed_Retry_Click")
            // Retry starts the food scanner from the callback, after any interstitial and before
            // this screen finishes.
            onBackPressedCheckShowInter {
                ScanCodeActivity.launch(this, fromType = "entranceFoods")
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are sent to the interstitial check, which calls finish itself.
        onBackPressedCheckShowInter()
    }

}
