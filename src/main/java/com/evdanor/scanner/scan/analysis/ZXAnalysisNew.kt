/*
 * Runs ML Kit barcode scanning on either a still bitmap or a CameraX frame. It turns the first
 * barcode with a non-empty raw value into the app's Barcode model. Both paths share one scanner
 * client and the private parseResult converter. The frame path works inside the owner's lifecycle
 * scope and must close each ImageProxy once scanning ends.
 */
package com.evdanor.scanner.scan.analysis

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.evdanor.scanner.utils.BarCodeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@ExperimentalGetImage
class ZXAnalysisNew(val lifecycleOwner: LifecycleOwner) : RealTimeAnalysis {

    /**
     * One ML Kit client with default options is reused for every bitmap and every frame.
     */
    private val scanner: BarcodeScanner = BarcodeScanning.getClient()

    /**
     * Builds the model from the raw value, converted format and parsed schema, stamped with the
     * current time and marked as a scan; callers must pass only barcodes whose rawValue is
     * non-null.
     */
    private fun parseResult(result: Barcode): com.evdanor.scanner.model.Barcode {
        val format = BarcodeUtil.convertFormat(result.format)
        val schema = BarCodeUtil.parseSchema(format, result.rawValue!!)
        return com.evdanor.scanner.model.Barcode(
            text = result.rawValue!!,
            formattedText = schema.toFormattedText(),
            format = format,
            schema = schema.schema,
            date = System.currentTimeMillis(),
            isScan = true
        )
    }

    /**
     * 图片识别，回调在[callback]回调中执行。
     * @param bitmap 需要解析二维码的图片
     * @param callback 条码识别回调
     */
    fun analysisResult(bitmap: Bitmap, callback: (com.evdanor.scanner.model.Barcode?) -> Unit) {
        // Rotation 0 treats the bitmap as already upright.
        val image = InputImage.fromBitmap(bitmap, 0)
        val result = scanner.process(image)
        // Only the first detected barcode is used. A success with no barcode or an empty value
        // calls nothing, while a failure calls back with null.
        result.addOnSuccessListener { barcode ->
            if (barcode.size >= 1 && barcode[0].rawValue != null && barcode[0].rawValue!!.isNotEmpty()) {
                callback(parseResult(barcode[0]))
            }
        }.addOnFailureListener {
            callback(null)
        }.addOnCompleteListener {
        }
    }

    /**
     * 此方法由[androidx.camera.core.ImageAnalysis.setAnalyzer]管理，
     * 并传回图片。
     * @param imageProxy 来自相机的原始图片
     * @param callback 条码识别回调
     */
    override fun analyzeContent(
        imageProxy: ImageProxy,
        callback: (analysisResult: AnalysisResult) -> Unit
    ) {
        // Scanning starts on the IO dispatcher and is tied to the owner's lifecycle, so the
        // analyzer thread returns at once.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val mediaImage = imageProxy.image
            if (mediaImage != null) {
                val image =
                    InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                val result = scanner.process(image)
                result.addOnSuccessListener { barcode ->
                    try {
                        if (barcode.size >= 1 && barcode[0].rawValue != null && barcode[0].rawValue!!.isNotEmpty()) {
                            callback(
                                AnalysisResult(
                                    parseResult(barcode[0]),
                                    1.0,
                                    Rect(),
                                    image.bitmapInternal
                                )
                            )
                        }
                    } catch (_: Exception) {
                    }
                }.addOnFailureListener {
                }.addOnCompleteListener {
                    // Closing the proxy after either success or failure lets CameraX deliver the
                    // next frame; a proxy left open stalls analysis.
                    imageProxy.close()
                }
            } else {
                // A frame without a media image is closed at once for the same reason.
                imageProxy.close()
            }
        }
    }

}
