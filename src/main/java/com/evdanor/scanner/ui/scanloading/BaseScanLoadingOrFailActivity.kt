/*
 * Runs a full-screen loading step for coin, banknote and food scans, and turns it into a failure
 * screen when recognition fails. The "fromPage" extra set in launch decides the flow. obtainParams
 * reads it along with the image paths, and initView starts the matching init method. The coin and
 * banknote flows shrink two images, send them for identification on an IO coroutine and save the
 * result, then switch to the main thread to show either a fail view or the result ad. Close, back
 * and retry actions each show the "Is_012" interstitial first and act in both its onClose and
 * onFail callbacks, so the step runs whether or not an ad appears.
 */
package com.evdanor.scanner.ui.scanloading

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ad.callback.AdListenerAdapter
import com.blankj.utilcode.util.FileUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanLoadingOrFailBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity
import com.evdanor.scanner.ui.scancoin.ScanCurrencyRepository
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.NativeType
import poly.ad.model.Platform
import viewclick.isViewVisible
import viewclick.onClick as viewClick

/**
 * Subclasses supply bgColor. The binding is assigned in onCreate before any other member touches
 * it.
 */
abstract class BaseScanLoadingOrFailActivity : BaseActivity() {
    private lateinit var binding: ActivityScanLoadingOrFailBinding

    /** barcode 只有从扫描的条码进来去搜索食品时用*/
    internal val barcode: Barcode? by lazy {
        // The safe cast yields null when the extra is missing or is not a Barcode. Being lazy, it
        // reads the intent on first access, which in this class happens only in resetScanActivity.
        intent?.getSerializableExtra("key_code") as? Barcode
    }

    /**
     * Falls back to the coin flow when the intent has no "fromPage". Every branch here compares it
     * against the three entrance strings.
     */
    private var mFromPage = "entranceCoin"
    /**
     * Holds the two image paths. The coin and banknote flows read indexes 0 and 1 and overwrite
     * them with compressed copies.
     */
    private val mFilePathList = mutableListOf<String>()

    override fun isNight(): Boolean {
        // A flavor that forces dark theme overrides the base choice, which also decides the status
        // bar look in initView.
        return if (ScanApp.flavor.forceDarkTheme()) {
            true
        } else super.isNight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanLoadingOrFailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView, because initView branches on mFromPage and the init methods
        // read the path list.
        obtainParams()
        initView()
        // Sets the container to bgColor after the flow starts. showRequestFailView later replaces
        // that color on failure.
        updateIconAndBg()
    }

    override fun observe() {}

    private fun obtainParams() {
        mFromPage = intent.getStringExtra("fromPage") ?: "entranceCoin"
        val list = intent.getStringArrayListExtra("filePathList")
        if (list != null && list.size > 0) {
            mFilePathList.addAll(list)
        }
        // finish() only schedules closing, so onCreate still goes on into initView. The coin and
        // banknote init methods check the list again and return early.
        if (mFilePathList.isEmpty() && (mFromPage == "entranceCoin" || mFromPage == "entranceBanknotes")) {
            finish()
        }
    }

    abstract val bgColor: Int
    private fun updateIconAndBg() {
        binding.rlContainer.setBackgroundColor(bgColor)
        // Exactly one of the two close icons is visible, picked by the transparent-loading flavor
        // flag. Both carry the same click handling below.
        binding.ivClose.setVisibility(if (!ScanApp.flavor.isStartLoadingTransparent()) View.VISIBLE else View.GONE)
        binding.ivClose2.setVisibility(if (ScanApp.flavor.isStartLoadingTransparent()) View.VISIBLE else View.GONE)
    }

    private fun initView() {
        // 上面的状态栏根据主题修改
        val night = isNight()
        resetStatusBar(night)
        fitStatusBarsMargin(binding.ivClose)
        fitStatusBarsMargin(binding.ivClose2)
        // A page value outside the three entrance strings finishes the activity without starting
        // any work.
        when (mFromPage) {
            "entranceCoin" -> {
                initScanCoin()
            }

            "entranceBanknotes" -> {
                initScanBanknotes()
            }

            "entranceFoods" -> {
                initScanFoods()
            }

            else -> {
                finish()
            }
        }

        // Both close icons report the same event and show the same interstitial. When it closes or
        // fails to show, the coin and banknote flows finish and reopen their scanner, while the
        // food flow only finishes.
        binding.ivClose2.viewClick {
            report("sm_smjgy_fh_dj")
            AdControl.showInter(this@BaseScanLoadingOrFailActivity, "Is_012", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    if (mFromPage == "entranceCoin") {
                        finish()
                        ScanCoinActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceBanknotes") {
                        finish()
                        ScanBanknotesActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceFoods") {
                        // EntranceFoods 直接 finish
                        finish()
                    }
                }

                override fun onFail() {
                    super.onFail()
                    if (mFromPage == "entranceCoin") {
                        finish()
                        ScanCoinActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceBanknotes") {
                        finish()
                        ScanBanknotesActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceFoods") {
                        // EntranceFoods 直接 finish
                        finish()
                    }
                }
            })
        }

        binding.ivClose.viewClick {
            report("sm_smjgy_fh_dj")
            AdControl.showInter(this@BaseScanLoadingOrFailActivity, "Is_012", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    if (mFromPage == "entranceCoin") {
                        finish()
                        ScanCoinActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceBanknotes") {
                        finish()
                        ScanBanknotesActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceFoods") {
                        // EntranceFoods 直接 finish
                        finish()
                    }
                }

                override fun onFail() {
                    super.onFail()
                    if (mFromPage == "entranceCoin") {
                        finish()
                        ScanCoinActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceBanknotes") {
                        finish()
                        ScanBanknotesActivity.start(this@BaseScanLoadingOrFailActivity)
                    } else if (mFromPage == "entranceFoods") {
                        // EntranceFoods 直接 finish
                        finish()
                    }
                }
            })
        }

        // Retry also goes through the interstitial and calls resetScanActivity from either
        // callback, so a missing ad never blocks the retry.
        binding.tvResetScan.viewClick {
            report("sm_smjgy_sb_zsyc_dj")
            AdControl.showInter(this@BaseScanLoadingOrFailActivity, "Is_012", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    resetScanActivity()
                }

                override fun onFail() {
                    super.onFail()
                    resetScanActivity()
                }
            })
        }
    }

    /**
     * super.onBackPressed is not called, so Back does not close the screen at once. The activity
     * finishes only from the interstitial's onClose or onFail.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        report("sm_smjgy_wlfhj_dj")
        onBackPressedCheckShowInter()
    }

    private fun onBackPressedCheckShowInter() {
        AdControl.showInter(this, "Is_012", object : AdListenerAdapter() {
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


    private fun report(eventId: String) {
        // Tags each event with a Function value derived from the page; for example "entranceFoods"
        // gives FoodScan, and an unknown page sends an empty string.
        val pair = if (mFromPage == "entranceCoin") {
            Pair("Function", "CoinScan")
        } else if (mFromPage == "entranceBanknotes") {
            Pair("Function", "Banknotes")
        } else if (mFromPage == "entranceFoods") {
            Pair("Function", "FoodScan")
        } else {
            Pair("Function", "")
        }
        EventReport.track(eventId, pair)
    }

    internal fun resetScanActivity() {
        // Page values other than the three entrance strings match no branch, so nothing happens.
        when (mFromPage) {
            "entranceCoin" -> {
                ScanCoinActivity.start(this@BaseScanLoadingOrFailActivity)
                finish()
            }

            "entranceBanknotes" -> {
                ScanBanknotesActivity.start(this@BaseScanLoadingOrFailActivity)
                finish()
            }

            "entranceFoods" -> {
                // Food retry needs the barcode, and without it the screen just finishes. The
                // bitmap comes from the companion's soft reference and is null if it was never set
                // or has been cleared.
                val data = barcode ?: run {
                    finish()
                    return
                }
                // finish is handed to ScanResultActivity.start as its trailing lambda rather than
                // called here directly.
                ScanResultActivity.start(this@BaseScanLoadingOrFailActivity, data, bitmap?.get(), mFromPage, false) {
                    finish()
                }
            }
        }
    }

    private fun initScanCoin() {
        binding.llScanCoin.visibility = View.VISIBLE
        binding.lottieScanCoin.playAnimation()
        binding.llResetScan.visibility = View.GONE
        // Guards the indexed reads below. The list must also hold at least two paths, because
        // index 1 is read without a size check.
        if (mFilePathList.isEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // When BitmapUtils reports the image larger than the 1023 by 1023 bound, a compressed
            // copy replaces it: the original file is deleted and its slot overwritten. A null or
            // empty result keeps the original path.
            if (BitmapUtils.isImageResolutionGreaterThan(mFilePathList[0], 1024 - 1, 1024 - 1)) {
                val outFile = BitmapUtils.compressImage(mFilePathList[0], 1024 - 1, 1024 - 1)
                if (!outFile.isNullOrEmpty()) {
                    FileUtils.delete(mFilePathList[0])
                    mFilePathList[0] = outFile
                }
            }
            // Applies the same bound and replacement to the second image.
            if (BitmapUtils.isImageResolutionGreaterThan(mFilePathList[1], 1024 - 1, 1024 - 1)) {
                val outFile = BitmapUtils.compressImage(mFilePathList[1], 1024 - 1, 1024 - 1)
                if (!outFile.isNullOrEmpty()) {
                    FileUtils.delete(mFilePathList[1])
                    mFilePathList[1] = outFile
                }
            }

            // NetTime brackets only the identify call, so scanTime excludes compression. The same
            // value feeds both the duration event and waitAd.
            val s = NetTime.getTimeMillis()
            val identifyCurrencyResponse = ScanCurrencyRepository.identifyCurrencyNet(mFilePathList[0], mFilePathList[1], "coin")
            // The coin counter is bumped as soon as the call returns, whether or not anything was
            // recognised.
            UserControl.addScanCoinCount()
            val scanTime = NetTime.getTimeMillis() - s
            EventReport.trackScanDuration(scanTime, EventReport.FunctionType.CoinScan)
            // A missing value, a missing resp or an empty types list counts as failed recognition.
            // The error message, or an empty string when there is none, is sent as Code.
            if (identifyCurrencyResponse.value?.resp?.types.isNullOrEmpty()) {
                val pair = Pair("Function", "CoinScan")
                val code = identifyCurrencyResponse.error?.message ?: ""

                EventReport.track("sm_sb_code", pair, Pair("Code", code))
                // waitAd runs on the IO coroutine before the switch to Main, so the fail view
                // appears only after it returns.
                waitAd(scanTime)
                withContext(Dispatchers.Main) {
                    showCoinFailView()
                }
                return@launch
            }
            // The non-null assertion holds because the check above already returned when value or
            // its types were missing.
            val types = identifyCurrencyResponse.value!!.resp

            val saveCurrencyBySkuId =
                ScanCurrencyRepository.saveCurrency(mFilePathList[0], mFilePathList[1], 0, types)
            if (saveCurrencyBySkuId < 0) {
                waitAd(scanTime)
                withContext(Dispatchers.Main) {
                    showCoinFailViewOnError()
                }
                return@launch
            }
            // The saved id is read back, and the result is handed to showCoinInterAd on the main
            // thread.
            val findCurrencyBySkuId = ScanCurrencyRepository.findCurrency(saveCurrencyBySkuId)

            waitAd(scanTime)
            withContext(Dispatchers.Main) {
                showCoinInterAd(findCurrencyBySkuId)
            }
        }
        // VIP users get a second IO coroutine running requestScanCoin alongside recognition, and
        // nothing orders the two.
        if (UserControl.isVip()) {
            lifecycleScope.launch(Dispatchers.IO) {
                requestScanCoin()
            }
        }
    }

    private fun initScanBanknotes() {
        binding.llScanBanknotes.visibility = View.VISIBLE
        binding.lottieScanBanknotes.playAnimation()
        binding.llResetScan.visibility = View.GONE
        if (mFilePathList.isEmpty()) {
            finish()
            return
        }
        // Mirrors the coin pipeline, with "banknote" as the identify kind, 1 as the saved type,
        // banknote counters and views, and loadBanknoteScanCount for VIP users.
        lifecycleScope.launch(Dispatchers.IO) {
            if (BitmapUtils.isImageResolutionGreaterThan(mFilePathList[0], 1024 - 1, 1024 - 1)) {
                val outFile = BitmapUtils.compressImage(mFilePathList[0], 1024 - 1, 1024 - 1)
                if (!outFile.isNullOrEmpty()) {
                    FileUtils.delete(mFilePathList[0])
                    mFilePathList[0] = outFile
                }
            }
            if (BitmapUtils.isImageResolutionGreaterThan(mFilePathList[1], 1024 - 1, 1024 - 1)) {
                val outFile = BitmapUtils.compressImage(mFilePathList[1], 1024 - 1, 1024 - 1)
                if (!outFile.isNullOrEmpty()) {
                    FileUtils.delete(mFilePathList[1])
                    mFilePathList[1] = outFile
                }
            }

            val s = NetTime.getTimeMillis()

            val identifyCurrencyResponse = ScanCurrencyRepository.identifyCurrencyNet(mFilePathList[0], mFilePathList[1], "banknote")
            UserControl.addScanBanknotesCount()
            val scanTime = NetTime.getTimeMillis() - s
            EventReport.trackScanDuration(scanTime, EventReport.FunctionType.Banknotes)
            if (identifyCurrencyResponse.value?.resp?.types.isNullOrEmpty()) {
                val pair = Pair("Function", "Banknotes")
                val code = identifyCurrencyResponse.error?.message ?: ""
                EventReport.track("sm_sb_code", pair, Pair("Code", code))
                waitAd(scanTime)
                withContext(Dispatchers.Main) {
                    showBanknotesFailView()
                }
                return@launch
            }
            val types = identifyCurrencyResponse.value!!.resp

            val saveCurrencyBySkuId =
                ScanCurrencyRepository.saveCurrency(mFilePathList[0], mFilePathList[1], 1, types)
            if (saveCurrencyBySkuId < 0) {
                waitAd(scanTime)
                withContext(Dispatchers.Main) {
                    showBanknotesFailViewOnError()
                }
                return@launch
            }
            val findCurrencyBySkuId = ScanCurrencyRepository.findCurrency(saveCurrencyBySkuId)
            waitAd(scanTime)
            withContext(Dispatchers.Main) {
                showBanknotesInterAd(findCurrencyBySkuId)
            }
        }
        if (UserControl.isVip()) {
            lifecycleScope.launch(Dispatchers.IO) {
                loadBanknoteScanCount()
            }
        }
    }

    /**
     * The food flow needs no image paths. Its work is all in loadScanFoods on an IO coroutine.
     */
    private fun initScanFoods() {
        binding.llScanFoods.visibility = View.VISIBLE
        binding.lottieScanFoods.playAnimation()
        binding.llResetScan.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            loadScanFoods()
        }
    }

    /**
     * Switches to the failure layout by showing the fail panel and retry row and hiding the coin
     * and banknote panels. The background is set to a fixed color in place of bgColor.
     */
    internal fun showRequestFailView() {
        binding.llScanFail.visibility = View.VISIBLE
        binding.llResetScan.visibility = View.VISIBLE
        binding.llScanCoin.visibility = View.GONE
        binding.llScanBanknotes.visibility = View.GONE

        binding.rlContainer.setBackgroundColor(resToColor(R.color.c1_1_start))
        // The placement follows the page: coin gives "Nt_007", banknote gives "Nt_006" and
        // anything else an empty string. The matching Lottie animation is cancelled as its panel
        // hides.
        val placement = if (mFromPage == "entranceCoin") {
            binding.llScanCoin.visibility = View.GONE
            binding.lottieScanCoin.cancelAnimation()
            "Nt_007"
        } else if (mFromPage == "entranceBanknotes") {
            binding.llScanBanknotes.visibility = View.GONE
            binding.lottieScanBanknotes.cancelAnimation()
            "Nt_006"
        } else {
            ""
        }
        report("sm_smjgy_sb_zs")
        // The night variant of the native layout is used only when the flavor forces dark theme.
        val native1 = if (ScanApp.flavor.forceDarkTheme()) NativeType.Native1_Night else NativeType.Native1
        // The lambda hides viewAd.n. The listener shows it again on onStartShow, hides it on
        // onNoReady, and hides viewAd.u once onShowed fires.
        AdControl.showNative(binding.viewAd.v, native1, placement, {
            binding.viewAd.n.visibility = View.GONE
        }, object : AdListenerAdapter() {
            override fun onStartShow() {
                super.onStartShow()
                binding.viewAd.n.visibility = View.VISIBLE
            }

            override fun onNoReady() {
                super.onNoReady()
                binding.viewAd.n.visibility = View.GONE
            }

            override fun onShowed(
                platform: Platform,
                adId: String,
                revenue: Double,
                reportPingBack: Boolean,
                isReportAdImpression: Boolean,
            ) {
                super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                binding.viewAd.u.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only animations whose views are visible are cancelled here. The fail view already
        // cancels the coin or banknote animation itself.
        if (binding.lottieScanCoin.isViewVisible()) {
            binding.lottieScanCoin.cancelAnimation()
        }
        if (binding.lottieScanFoods.isViewVisible()) {
            binding.lottieScanFoods.cancelAnimation()
        }
        if (binding.lottieScanBanknotes.isViewVisible()) {
            binding.lottieScanBanknotes.cancelAnimation()
        }
    }

    companion object {
        /**
         * Being static and soft, the bitmap outlives this activity but can be collected under
         * memory pressure. launch overwrites it only when given a non-null bitmap, so an older one
         * can remain.
         */
        internal var bitmap: SoftReference<Bitmap?>? = null

        fun launch(context: Context, fromType: String, filePath: MutableList<String> = mutableListOf(), barcode: Barcode? = null, bitmap: Bitmap? = null) {
            // The transparent flavor hands every argument, the bitmap included, to
            // ScanTransparentLoadingOrFailActivity.
            if (ScanApp.flavor.isStartLoadingTransparent()) {
                ScanTransparentLoadingOrFailActivity.launch(context, fromType, filePath, barcode, bitmap)
            } else {
                if (bitmap != null) {
                    Companion.bitmap = SoftReference(bitmap)
                }
                // The paths are copied into an ArrayList, as putStringArrayListExtra requires. The
                // extra keys match those read by obtainParams and the barcode property.
                val paths = mutableListOf<String>()
                paths.addAll(filePath)
                // Starts the concrete ScanLoadingOrFailActivity rather than this abstract class.
                val intent = Intent(context, ScanLoadingOrFailActivity::class.java)
                intent.putExtra("fromPage", fromType)
                intent.putExtra("key_code", barcode)
                intent.putStringArrayListExtra("filePathList", ArrayList(paths))
                context.startActivity(intent)
            }
        }
    }
}
