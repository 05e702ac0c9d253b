package com.evdanor.scanner.scan.analysis

import androidx.camera.core.ImageProxy

/**
 * Analyses camera frames as they arrive; the implementation closes each frame when done.
 */
interface RealTimeAnalysis {
    fun analyzeContent(imageProxy: ImageProxy, callback: (analysisResult: AnalysisResult) -> Unit)
}
