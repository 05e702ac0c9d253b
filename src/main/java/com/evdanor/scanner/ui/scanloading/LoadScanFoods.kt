/*
 * Looks up food product data for the current barcode's text over the network, then branches on
 * whether the response carried an error. On success it reports the event, posts the scan with its
 * product, and stores the product as JSON on the barcode record on the IO dispatcher. Only after
 * that save returns does it reset the scan screen on the main thread. On failure it reports, posts
 * a null product, and opens the result screen with the shared bitmap, finishing this activity from
 * that screen's callback.
 */
package com.evdanor.scanner.ui.scanloading

import androidx.lifecycle.lifecycleScope
import app.utils.CommonUtils
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.save
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.result.ScanResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun BaseScanLoadingOrFailActivity.loadScanFoods() {
    CommonUtils.requestNetData(NetApi) {
        // A null barcode still sends the request, with an empty query string.
        foodsSearch(this@loadScanFoods.barcode?.text ?: "")
    }.apply {
        if (error == null) {
            // A response with no error but null data does nothing here: no report, no save and no
            // reset.
            data?.let {
                EventReport.trackFirebase("ScanFoodsSuccess")
                FunctionUseRepository.postScanFoods(
                    this@loadScanFoods.barcode?.text ?: "",
                    it.product
                )
                lifecycleScope.launch(Dispatchers.IO) {
                    this@loadScanFoods.barcode?.let { qrcode ->
                        qrcode.foods = GsonUtils.toJson(it.product)
                        qrcode.scanType = "entranceFoods"
                        DataDatabase.getInstance().barcodeDao().save(qrcode, true)
                    }
                    // Switching back to Main is needed because resetScanActivity touches the
                    // activity, and this block runs on IO.
                    withContext(Dispatchers.Main) {
                        resetScanActivity()
                    }
                }
            }
        } else {
            error?.let {
                it.message
                EventReport.trackFirebase("ScanFoodsFail")
                FunctionUseRepository.postScanFoods(this@loadScanFoods.barcode?.text.orEmpty(), null)
                ScanResultActivity.start(
                    this@loadScanFoods,
                    this@loadScanFoods.barcode!!,
                    BaseScanLoadingOrFailActivity.bitmap?.get(),
                    "entranceBarcode",
                    false,
                    false
                ) {
                    finish()
                }
            }
        }
    }
}
