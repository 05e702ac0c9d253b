package com.evdanor.scanner.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.ParsedBarcode
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Draws the image of a stored code with ZXing, and keeps images in the cache for sharing.
 */
object BarcodeImageProduct {

    /**
     * Renders [barcode]'s text in its format at [width] x [height] pixels with a quiet zone of
     * [padding] modules, in [codeColor] on [backgroundColor]. Throws when the format cannot be
     * written or the text does not fit it.
     */
    @JvmStatic
    @JvmOverloads
    fun productBitmap(
        barcode: Barcode,
        width: Int,
        height: Int,
        padding: Int = 0,
        codeColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE,
    ): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to padding,
        ).toMutableMap<EncodeHintType, Any>()
        if (barcode.format == BarcodeFormat.QR_CODE) {
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
        }
        val matrix = MultiFormatWriter().encode(barcode.text, barcode.format, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val offset = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[offset + x] = if (matrix.get(x, y)) codeColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        if (matrix.width == width && matrix.height == height) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    /**
     * Writes [bitmap] as a PNG under cache/images and returns its content:// uri from the app's
     * FileProvider.
     */
    @JvmStatic
    fun saveImageToCache(context: Context, bitmap: Bitmap, barcode: ParsedBarcode): Uri {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        val file = File(dir, "${barcode.format.name}_${barcode.id}_${barcode.date}.png")
        FileOutputStream(file).use { writePngToStream(bitmap, it) }
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    @JvmStatic
    fun writePngToStream(bitmap: Bitmap, stream: OutputStream): Boolean {
        return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
}
