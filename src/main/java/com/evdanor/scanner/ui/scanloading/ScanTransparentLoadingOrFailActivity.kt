/*
 * Launches the translucent scan loading or fail screen with the same extras and shared bitmap
 * handling as the opaque launcher, but without the flavor check. Its background is a fixed dark
 * overlay instead of a color resource.
 */
package com.evdanor.scanner.ui.scanloading

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.evdanor.scanner.model.Barcode
import java.lang.ref.SoftReference

/**
 *
 * @Description: 扫码前置页（透明）
 */
internal class ScanTransparentLoadingOrFailActivity : BaseScanLoadingOrFailActivity() {

    companion object {
        fun launch(
            context: Context,
            fromType: String,
            filePath: List<String> = ArrayList(),
            barcode: Barcode? = null,
            bitmap: Bitmap? = null,
        ) {
            if (bitmap != null) {
                BaseScanLoadingOrFailActivity.bitmap = SoftReference(bitmap)
            }
            val filesPath = ArrayList<String>()
            filesPath.addAll(filePath)
            val intent = Intent(context, ScanTransparentLoadingOrFailActivity::class.java)
            intent.putExtra("fromPage", fromType)
            intent.putExtra("key_code", barcode)
            intent.putStringArrayListExtra("filePathList", filesPath)
            context.startActivity(intent)
        }
    }

    /**
     * 0xcc000000 is ARGB: alpha 0xcc (204 of 255, about 80%) over black; toInt() keeps the bit
     * pattern, giving a negative Int.
     */
    override val bgColor: Int
        get() = 0xcc000000.toInt()
}
