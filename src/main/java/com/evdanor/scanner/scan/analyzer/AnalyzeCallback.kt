/*
 * Receives finished scan results and zoom requests from the frame analyzer.
 */
package com.evdanor.scanner.scan.analyzer

import com.evdanor.scanner.scan.analysis.AnalysisResult

/**
 * 图片条码识别回调
 */
interface AnalyzeCallback {
    fun onAnalyzeResult(result: AnalysisResult)
    fun onZoomPreview(scale: Double)
}
