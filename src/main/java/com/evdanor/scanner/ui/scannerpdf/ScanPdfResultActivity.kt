/*
 * Shows a scanned PDF loaded from a PdfDoc passed in the launch intent, and lets the user page
 * through, share, delete, favorite, save or rescan it. onCreate reads the document, then initPdf
 * wires every view handler against that one PdfDoc and its File. Rescanning starts the ML Kit
 * document scanner through scannerLauncher, and handleActivityResult stores the new PDF through
 * PdfHelper. Once an interstitial ad closes or fails, it reopens this screen for the new document.
 * BaseScanEntranceFragment.isCreatingPdf is raised before a scan starts and lowered when it fails
 * or returns.
 */
package com.evdanor.scanner.ui.scannerpdf

import ad.callback.AdListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.ActivityScanPdfResultBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.pdf.PdfDoc
import com.evdanor.scanner.ui.result.BaseScanResultActivity
import com.evdanor.scanner.ui.scanentrance.BaseScanEntranceFragment
import com.evdanor.scanner.ui.widget.ScanResultCommonBottomView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.PdfSaveUtil
import com.evdanor.scanner.utils.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.NativeType
import poly.ad.model.Platform
import viewclick.onClick
import java.io.File

/**
 * 扫描PDF结果页面
 */
class ScanPdfResultActivity : BaseScanResultActivity() {

    companion object {
        /**
         * The "pdfdoc" extra key must match the one read back in onCreate, where a missing or
         * non-PdfDoc extra closes the screen at once.
         */
        fun launch(context: Context, pdfDoc: PdfDoc) {
            val intent = Intent(context, ScanPdfResultActivity::class.java)
            intent.putExtra("pdfdoc", pdfDoc)
            context.startActivity(intent)
        }
    }

    /**
     * Null until onCreate reads the intent, and the screen finishes if it stays null, so later
     * handlers can rely on it.
     */
    private var pdfDoc: PdfDoc? = null
    private lateinit var binding: ActivityScanPdfResultBinding
    /**
     * Carries the scanner's IntentSender to the system, and its result comes back in
     * handleActivityResult.
     */
    private lateinit var scannerLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun observe() {

    }

    /**
     * System back goes through the same interstitial check as the on-screen back icon, and it
     * finishes only from the ad callbacks.
     */
    override fun onBackPressed() {
        onBackPressedCheckShowInter()
    }

    /**
     * Applies the t1 color to the back icon and the bottom bar's icons, and resizes the bottom
     * bar's PDF item.
     */
    private fun checkNightMode() {
        binding.apply {
            val tintColor = resToColor(R.color.t1)
            ivBack.setColorFilter(tintColor)

            viewBottomContainer.updateIconHint(tintColor)
            viewBottomContainer.updatePdfItemWidth()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanPdfResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Activity Result launchers must be registered before the activity is started, so this
        // stays in onCreate rather than in openScanPdf.
        scannerLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { activityResult ->
            handleActivityResult(activityResult)
        }
        reportIn("sm_smjgy_zs")
        pdfDoc = intent.getSerializableExtra("pdfdoc") as? PdfDoc
        // The binding is already inflated, but none of the setup below runs for a missing
        // document.
        if (pdfDoc == null) {
            finish()
            return
        }
        initPdf()
        initNativeAd()
        checkNightMode()
        statusBarsByHeight(binding.statusBar)
        navigationBarsByHeight(binding.navigationBar)
    }

    private fun reportIn(eventId: String) {
        report(eventId, "Function" to "WordScan")
    }

    private fun initPdf() {
        // The non-null local is captured by every click handler below, so they all act on the
        // document as it was at setup.
        val pdf = pdfDoc ?: return
        binding.apply {
            val file = File(pdf.path)
            // If the file is gone, only a toast is shown and none of these handlers are attached,
            // so leaving the screen then works only through onBackPressed.
            if (file.exists()) {
                tvPathName.text = file.name
                pdfView.loadPdf(file)
                // The index is zero-based: the first page of a 3-page file shows "name (1/3)".
                pdfView.setOnPageChangedListener { index, pageCount ->
                    tvPathName.text = "${file.name} (${index + 1}/$pageCount)"
                }
                ivBack.onClick {
                    reportIn("sm_smjgy_fh_dj")
                    // The screen finishes only when the ad closes or fails to show.
                    AdControl.checkShowInter(
                        this@ScanPdfResultActivity,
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
                        }
                    )
                }
                ivShare.onClick {
                    // Each PDF page becomes a bitmap, and the pages are stacked into one tall
                    // image. The click does nothing if the pages cannot be read.
                    val bitmapList = PdfSaveUtil.pdfToBitmapList(file) ?: return@onClick
                    val bitmap = BitmapUtils.combineBitmapsVertically(bitmapList)
                    val shareView = LayoutInflater.from(this@ScanPdfResultActivity).inflate(
                        R.layout.layout_share_plant_result,
                        null
                    )
                    shareView.findViewById<ImageView>(R.id.iv_content).setImageBitmap(bitmap)
                    // The share layout is rendered at screen width and 437 dp tall, and that
                    // rendered view is what gets shared, not the raw page image.
                    val bitmapFromView =
                        BitmapUtils.getBitmapFromView(
                            shareView,
                            DimensUtil.getScreenWidth(this@ScanPdfResultActivity),
                            dp2px(437)
                        )

                    share(bitmapFromView)
                }
                ivDelete.onClick {
                    val popupInfo = PopupInfo()
                    popupInfo.a = true
                    popupInfo.b = true
                    popupInfo.c = true
                    popupInfo.d = null
                    popupInfo.e = null
                    val title = getString(R.string.App_Create95)
                    val content = getString(R.string.App_DeleteDialoge_Content)
                    // Runs only when the user confirms the dialog.
                    val confirmListener = OnConfirmListener {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The database row is removed first, and the file is deleted and the
                            // screen closed only if that does not return -1. On -1 the dialog
                            // closes and the screen stays open.
                            val deleteResult = PdfHelper.deletePdf(pdf.id)
                            if (deleteResult != -1) {
                                FileUtils.delete(pdf.path)
                                // finish is switched back to the main thread because this block
                                // runs on the IO dispatcher.
                                withContext(Dispatchers.Main) {
                                    finish()
                                }
                            }
                        }
                    }
                    val popupView = ConfirmPopupView(this@ScanPdfResultActivity)
                    popupView.addInnerContent()
                    popupView.C = title
                    popupView.D = content
                    popupView.E = null
                    popupView.F = null
                    popupView.v = confirmListener
                    popupView.popupInfo = popupInfo
                    popupView.F = getString(R.string.dialog_delete_positive_button)
                    popupView.E = getString(R.string.dialog_delete_negative_button)
                    popupView.show()
                }
                viewBottomContainer.updateEventKey("WordScan")
                viewBottomContainer.updateSavePdfText(resToString(R.string.save_pdf_to_local))
                viewBottomContainer.setOnClickListener(object :
                    ScanResultCommonBottomView.OnClickListener {
                    override fun onResetScanClick() {
                        openScanPdf()
                    }

                    override fun onSaveImgClick() {
                        // Uses the same page-to-bitmap merge as sharing. Nothing is saved when the
                        // pages cannot be read or the merge returns null.
                        val bitmapList = PdfSaveUtil.pdfToBitmapList(file) ?: return
                        val bitmap = BitmapUtils.combineBitmapsVertically(bitmapList)
                        if (bitmap != null) {
                            saveImgIntoAlbum(bitmap)
                        }
                    }

                    override fun onCollectClick() {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The flag is flipped before the update so the stored row gets the new
                            // value. A -1L result flips it back, so the in-memory object matches
                            // what was stored. For example, false becomes true, and if the write
                            // fails it returns to false with no icon change.
                            pdf.isFavorite = !pdf.isFavorite
                            val updateId = PdfHelper.updatePdf(pdf)
                            withContext(Dispatchers.Main) {
                                if (updateId != -1L) {
                                    viewBottomContainer.updateFavorite(
                                        pdf.isFavorite,
                                        resToColor(R.color.t1)
                                    )
                                } else {
                                    pdf.isFavorite = !pdf.isFavorite
                                }
                            }
                        }

                    }

                    override fun onSavePdfClick() {
                        savePdf(file.absolutePath)
                    }
                })
                // Sets the favorite icon to the loaded state before any toggle happens.
                viewBottomContainer.updateFavorite(pdfDoc?.isFavorite ?: false, resToColor(R.color.t1))
            } else {
                ToastUtils.showShort(getString(R.string.scan_pdf_result_file_not_exist))
            }
        }
    }

    private fun initNativeAd() {
        // The ad layout starts hidden or shown depending on the callbacks below. The lambda and
        // onNoReady hide it, and onStartShow reveals it.
        AdControl.showNative(
            binding.viewAd.adContainer,
            NativeType.Native6,
            "Nt_008",
            {
                binding.viewAd.adLayout.visibility = View.GONE
            },
            object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adLayout.visibility = View.GONE
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adLayout.visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    // Only the loading indicator is hidden once the ad has shown, and the ad
                    // layout stays visible.
                    binding.viewAd.adLoading.visibility = View.GONE
                }
            }
        )
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        val data = activityResult.data
        // The result is parsed before the result code is checked, so a cancelled scan simply skips
        // the block.
        val result = GmsDocumentScanningResult.fromActivityResultIntent(data)
        if (resultCode == Activity.RESULT_OK && result != null) {
            // The stored path is the path portion of the scanner's PDF URI.
            val path = result.pdf?.uri?.path
            if (path != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val addPath = PdfDoc(
                        path = path,
                        date = System.currentTimeMillis(),
                        isFavorite = false
                    )
                    val savedId = PdfHelper.savePdf(addPath)
                    // -1L means the insert failed, so no navigation happens and the current screen
                    // stays.
                    if (savedId == -1L) {
                        return@launch
                    }
                    // The saved row is read back by its new id, and its first entry becomes the
                    // document for the next screen.
                    val list = PdfHelper.findPlant(savedId)
                    withContext(Dispatchers.Main) {
                        AdControl.showInter(
                            this@ScanPdfResultActivity,
                            "Is_006",
                            object : AdListenerAdapter() {
                                override fun onClose() {
                                    super.onClose()
                                    // A fresh instance of this activity shows the new PDF, and
                                    // this one closes so the result screens don't stack.
                                    ScanPdfResultActivity.launch(this@ScanPdfResultActivity, list[0])
                                    finish()
                                }

                                override fun onFail() {
                                    super.onFail()
                                    ScanPdfResultActivity.launch(this@ScanPdfResultActivity, list[0])
                                    finish()

                                }

                                override fun onNoReady() {
                                    super.onNoReady()
                                }

                            }
                        )
                    }
                }
            }
        }
        // This runs as soon as a result arrives, whatever the result code, while the save above is
        // still running in the background.
        BaseScanEntranceFragment.isCreatingPdf = false
    }

    private fun onBackPressedCheckShowInter() {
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
            }
        )
    }

    private fun openScanPdf() {
        // Set before the scanner starts so other screens can see a PDF is being created. The
        // failure listener and handleActivityResult reset it.
        BaseScanEntranceFragment.isCreatingPdf = true
        val options = GmsDocumentScannerOptions.Builder()
            .setScannerMode(3)
            .setResultFormats(102)
            .setGalleryImportAllowed(true)
            .setScannerMode(1)
            .build()

        // The scan intent arrives asynchronously. On success it is wrapped in an
        // IntentSenderRequest and sent through scannerLauncher.
        val scanner = GmsDocumentScanning.getClient(options)
        scanner.getStartScanIntent(this)
            .addOnSuccessListener { intentSender: IntentSender ->
                scannerLauncher.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            }
            .addOnFailureListener { e: Exception ->
                BaseScanEntranceFragment.isCreatingPdf = false
                ToastUtils.showShort("Failed to scan: + ${e.message}")
            }
    }
}
