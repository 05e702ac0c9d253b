/*
 * Starts the opaque scan loading or fail screen, or hands off to the transparent variant when the
 * app flavor asks for it. The bitmap does not travel in the intent; it is parked in a shared
 * SoftReference on the base class, so the started screen may find it cleared under memory
 * pressure. Barcode, source page and file paths go as extras.
 */
package com.evdanor.scanner.ui.scanloading

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.model.Barcode
import java.lang.ref.SoftReference

/**
 *
 * @Description: 扫码前置页
 */
internal class ScanLoadingOrFailActivity : BaseScanLoadingOrFailActivity() {

    companion object {
        fun launch(
            context: Context,
            fromType: String,
            filePath: List<String> = ArrayList(),
            barcode: Barcode? = null,
            bitmap: Bitmap? = null,
        ) {
            if (ScanApp.flavor.isStartLoadingTransparent()) {
                ScanTransparentLoadingOrFailActivity.launch(context, fromType, filePath, barcode, bitmap)
                return
            }
            // Only a non-null bitmap replaces the shared reference; passing null leaves any
            // earlier bitmap in place.
            if (bitmap != null) {
                BaseScanLoadingOrFailActivity.bitmap = SoftReference(bitmap)
            }
            // The list is copied into an ArrayList because putStringArrayListExtra takes that
            // type, not any List.
            val filesPath = ArrayList<String>()
            filesPath.addAll(filePath)
            val intent = Intent(context, ScanLoadingOrFailActivity::class.java)
            intent.putExtra("fromPage", fromType)
            intent.putExtra("key_code", barcode)
            intent.putStringArrayListExtra("filePathList", filesPath)
            context.startActivity(intent)
        }
    }

    override val bgColor: Int
        get() = R.color.c1_1_start.resToColor()
}
