/*
 * Hosts the home scan entrance screen. It inflates the entrance layout, sends each entrance tap to
 * the matching scanner screen and reports the tap, and runs the document scanner that turns a scan
 * into a saved PDF. initView registers the scanner result launcher, fills the entrance and VIP
 * views and subscribes to bus events, so it must run before any document scan starts. A document
 * scan goes from openScanPdf to the scanner activity and then to handleActivityResult, which saves
 * the PDF on a background thread and opens the result screen after an interstitial. Subclasses
 * supply updateEntranceView and may override the news, margin and VIP hooks.
 */
package com.evdanor.scanner.ui.scanentrance

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import com.evdanor.scanner.event.GotoFunction
import com.evdanor.scanner.event.LocationRefreshTypeEvent
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.model.pdf.PdfDoc
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.businesscard.BusinessCardListActivity
import com.evdanor.scanner.ui.pay.SubscribeActivity
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import com.evdanor.scanner.ui.scannerpdf.PdfHelper
import com.evdanor.scanner.ui.scannerpdf.ScanPdfResultActivity
import com.evdanor.scanner.utils.UserControl
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import viewclick.onClick
import com.evdanor.scanner.utils.applyStatusBarTopMargin
import ad.callback.AdListenerAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseScanEntranceFragment : BaseFragment() {

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. openScanPdf sets it, and it
         * is cleared when the scanner intent fails or when handleActivityResult returns.
         */
        var isCreatingPdf = false
        var mSelectType: String = ""
    }

    /**
     * Set in onCreateView. Each view update checks it for null, so calls made while there is no
     * view do nothing.
     */
    var _binding: FragmentScanEntranceBinding? = null
    /**
     * Registered in initView and used by openScanPdf, so calling openScanPdf before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scannerLauncher: ActivityResultLauncher<IntentSenderRequest>

    private fun openScanPdf() {
        isCreatingPdf = true
        // Asks ML Kit for PDF output, with gallery import and the full scanner UI.
        val options = GmsDocumentScannerOptions.Builder()
            .setScannerMode(3)
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .setGalleryImportAllowed(true)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            .build()
        val scanner = GmsDocumentScanning.getClient(options)
        // The start intent arrives asynchronously. On success it is launched through
        // scannerLauncher, whose result comes back in handleActivityResult.
        scanner.getStartScanIntent(requireActivity())
            .addOnSuccessListener {
                scannerLauncher.launch(IntentSenderRequest.Builder(it).build())
            }
            .addOnFailureListener {
                // The flag is cleared here because no result callback will follow.
                isCreatingPdf = false
                ToastUtils.showShort("Failed to scan: + ${it.message}")
            }
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        val result = GmsDocumentScanningResult.fromActivityResultIntent(activityResult.data)
        // Both an OK result code and a parsed result are needed, otherwise nothing is saved.
        if (resultCode == Activity.RESULT_OK && result != null) {
            // Only the path of the PDF uri is kept. If there is no PDF, uri or path, the whole
            // block is skipped.
            result.pdf?.uri?.path?.let { path ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The save runs on Dispatchers.IO, and the record is built with id 0L, the
                    // scanned path and the current time.
                    val pdfPlant = PdfDoc(0L, path, System.currentTimeMillis(), false)
                    val pdfId = PdfHelper.savePdf(pdfPlant)
                    // savePdf signals failure with -1L, and in that case no screen is opened.
                    if (pdfId == -1L) {
                        return@launch
                    }
                    // The saved entries are read back by the new id, and the first one is handed
                    // to the result screen.
                    val plantList = PdfHelper.findPlant(pdfId)
                    // Switches back to Main because showing the ad and launching an activity need
                    // the UI thread.
                    withContext(Dispatchers.Main) {
                        // The result screen opens whether the interstitial closes normally or
                        // fails to show.
                        AdControl.showInter(requireActivity() as AppCompatActivity, "Is_006", object : AdListenerAdapter() {
                            override fun onClose() {
                                super.onClose()
                                ScanPdfResultActivity.launch(requireContext(), plantList[0])
                            }

                            override fun onFail() {
                                super.onFail()
                                ScanPdfResultActivity.launch(requireContext(), plantList[0])
                            }

                            override fun onNoReady() {
                                super.onNoReady()
                            }
                        })
                    }
                }
            }
        }
        // Runs right after the coroutine is launched, so the flag is cleared before saving
        // finishes. It is also cleared for cancelled or empty results.
        isCreatingPdf = false
    }

    override fun initView() {
        // The Activity Result API requires the launcher to be registered while the fragment is
        // being created. Its callback forwards each result to handleActivityResult.
        scannerLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            handleActivityResult(it)
        }
        _binding?.let {
            updateEntranceView()
            updateVipView()
            it.weatherView.setup(lifecycleScope)
            // A subclass can return false from isFitWeatherMargin to skip the status bar top
            // margin on the weather view.
            if (isFitWeatherMargin()) {
                it.weatherView.applyStatusBarTopMargin()
            }
        }
        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this,
            GotoFunction::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: GotoFunction ->
            clickEntrance(event.function, false, true)
        }
        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this,
            LocationRefreshTypeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: LocationRefreshTypeEvent ->
            _binding?.weatherView?.refreshLocalWeather(lifecycleScope)
        }
        initLoadHotNews()
    }

    /**
     * Empty by default. It is called once, at the end of initView.
     */
    open fun initLoadHotNews() {
    }

    open fun isFitWeatherMargin() = true

    /**
     * Called from initView only when the binding exists.
     */
    abstract fun updateEntranceView()

    /**
     * Redraws the VIP icon each time a VipChange event arrives while the fragment is at least
     * STARTED.
     */
    override fun observe() {
        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: VipChange ->
            updateVipView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentScanEntranceBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws the VIP icon and reloads local weather on every resume, for example after
        // returning from the subscription screen.
        _binding?.let {
            updateVipView()
            it.weatherView.refreshLocalWeather(lifecycleScope)
        }
    }

    open fun updateVipView() {
        _binding?.let {
            // The icon is hidden only for users that UserControl reports as always VIP. Everyone
            // else sees it, and tapping it opens the subscription screen with the Home source.
            it.ivVipSymbol.visibility = if (!UserControl.isAlwaysVip()) View.VISIBLE else View.GONE
            it.ivVipSymbol.onClick {
                SubscribeActivity.launch(requireContext(), "Home")
            }
        }
    }

    /**
     * Maps the type string to its screen and then reports the tap. isFromPush picks sy_zjgn_ps;
     * otherwise fromTop true picks sy_sfygn_dj and false picks sy_zjgn_dj. For example, a
     * GotoFunction event calls clickEntrance(type, false, true), which reports sy_zjgn_ps. An
     * unknown type opens nothing and is tracked with a null pair.
     */
    fun clickEntrance(type: String, fromTop: Boolean, isFromPush: Boolean = false) {
        val entranceAction: () -> Unit = {
            val pair = when (type) {
                "entranceCoin" -> {
                    ScanCoinActivity.start(requireActivity() as AppCompatActivity)
                    Pair("Function", "CoinScan")
                }
                "entranceFoods" -> {
                    ScanCodeActivity.launch(requireContext(), "entranceFoods")
                    Pair("Function", "FoodScan")
                }
                "entranceBanknotes" -> {
                    ScanBanknotesActivity.start(requireActivity() as AppCompatActivity)
                    Pair("Function", "Banknotes")
                }
                "entranceCreateCard" -> {
                    BusinessCardListActivity.start(requireContext(), BusinessCardListActivity.Source.Home)
                    Pair("Function", "CreateBusinessCard")
                }
                "entranceBarcode" -> {
                    ScanCodeActivity.launch(requireContext(), "entranceBarcode")
                    Pair("Function", "BCScan")
                }
                "entranceDocument" -> {
                    // Besides starting the scanner, this branch also reports a core-function use
                    // and records it in FunctionUseRepository.
                    openScanPdf()
                    EventReport.trackCoreFun("WordScan")
                    FunctionUseRepository.recordUse("entranceDocument")
                    Pair("Function", "WordScan")
                }
                "entranceQrCode" -> {
                    ScanCodeActivity.launch(requireContext(), "entranceQrCode")
                    Pair("Function", "QRScan")
                }
                else -> null
            }
            // Tracking failures are ignored
            try {
                if (!isFromPush) {
                    if (fromTop) {
                        EventReport.track("sy_sfygn_dj", pair)
                    } else {
                        EventReport.track("sy_zjgn_dj", pair)
                    }
                } else {
                    EventReport.track("sy_zjgn_ps", pair)
                }
            } catch (e: Exception) {
            }
        }
        // On the first app launch an interstitial may be shown before the entrance opens
        if (CacheControl.launchAppCount == 1) {
            // The entrance action runs from onClose or onFail. With any other launch count it runs
            // immediately.
            AdControl.checkShowInter(requireActivity() as AppCompatActivity, "Is_008_008", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    entranceAction.invoke()
                }

                override fun onFail() {
                    super.onFail()
                    entranceAction.invoke()
                }
            })
        } else {
            entranceAction.invoke()
        }
    }

    /**
     * Pairs an entrance type string with a mutable isAd flag that defaults to false.
     */
    data class ScanEntranceBean(
        val type: String,
        var isAd: Boolean = false
    )

}
