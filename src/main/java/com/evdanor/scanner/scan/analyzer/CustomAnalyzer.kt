/*
 * Adapts CameraX frame analysis to ZXAnalysisNew and routes each result to the AnalyzeCallback
 * according to its zoom scale.
 */
package com.evdanor.scanner.scan.analyzer

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import com.evdanor.scanner.scan.analysis.ZXAnalysisNew

/**
 * 继承[androidx.camera.core.ImageAnalysis.Analyzer]接口用于图片分析
 */
@ExperimentalGetImage
class CustomAnalyzer(
    val lifecycleOwner: LifecycleOwner,
    private val callback: AnalyzeCallback,
) : ImageAnalysis.Analyzer {

    var pictureAnalysis: ZXAnalysisNew = ZXAnalysisNew(lifecycleOwner)

    override fun analyze(image: ImageProxy) {
        pictureAnalysis.analyzeContent(image) {
            when {
                // A zoom scale of exactly 1.0 or 0.0 counts as a finished result, and any other
                // value, such as 1.5, goes out as a preview zoom request.
                1.0 == it.zoomScale || 0.0 == it.zoomScale -> {
                    callback.onAnalyzeResult(it)
                }
                else -> callback.onZoomPreview(it.zoomScale)
            }
        }
    }
}
