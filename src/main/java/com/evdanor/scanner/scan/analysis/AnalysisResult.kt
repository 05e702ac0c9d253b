package com.evdanor.scanner.scan.analysis

import android.graphics.Bitmap
import android.graphics.Rect
import com.evdanor.scanner.model.Barcode

/**
 * One analysed frame: the decoded code, the zoom the analyser asks for (1.0 or 0.0 for a final
 * result), the code's area in the frame and the frame itself.
 */
data class AnalysisResult(
    val content: Barcode?,
    val zoomScale: Double,
    val rect: Rect,
    val bitmap: Bitmap?,
)
