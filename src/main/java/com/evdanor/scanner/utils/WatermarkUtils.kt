package com.evdanor.scanner.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Draws a faint, tiled, slanted text watermark over an image (the preview and the saved copy of
 * scanned pictures): the app mark on one line and the user's name or id under it.
 */
object WatermarkUtils {

    /** Returns a copy of [bitmap] with [watermark] (and [userName] below it, when given) tiled over it. */
    @JvmStatic
    fun addWatermark(bitmap: Bitmap, watermark: String, userName: String?): Bitmap {
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val width = out.width.toFloat()
        val height = out.height.toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.argb(0x40, 0x80, 0x80, 0x80)
        // The text size follows the image so small and large images carry the same density.
        paint.textSize = max(12f, minOf(width, height) / 24f)
        paint.textAlign = Paint.Align.CENTER
        val lines = if (userName.isNullOrEmpty()) listOf(watermark) else listOf(watermark, userName)
        val lineHeight = paint.textSize * 1.3f
        val blockWidth = lines.maxOf { paint.measureText(it) }
        val stepX = blockWidth + paint.textSize * 4
        val stepY = lineHeight * lines.size + paint.textSize * 4
        val diagonal = sqrt(width * width + height * height)
        canvas.save()
        canvas.rotate(-30f, width / 2, height / 2)
        var y = (height - diagonal) / 2
        var row = 0
        while (y < (height + diagonal) / 2) {
            // Every other row is shifted by half a step.
            var x = (width - diagonal) / 2 + if (row % 2 == 1) stepX / 2 else 0f
            while (x < (width + diagonal) / 2) {
                lines.forEachIndexed { i, line -> canvas.drawText(line, x, y + i * lineHeight, paint) }
                x += stepX
            }
            y += stepY
            row++
        }
        canvas.restore()
        return out
    }
}
