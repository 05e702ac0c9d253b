/*
 * A footer for shared images that shows the flavor's share description next to a small QR code.
 * The code is generated once at construction, is 52dp square, uses the `t1` color on a transparent
 * background, and encodes a store URL built from the app's package name. `updateBgColor` can later
 * recolor the inflated root.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.databinding.LayoutShareCommonBottomBinding
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.utils.DisplayUtil

class CommonShareBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: LayoutShareCommonBottomBinding by lazy {
        LayoutShareCommonBottomBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)

        binding.tvShareDesc.setText(ScanApp.flavor.getShareDesc())

        val url = "https://play.google.com/store/apps/details?id=" + context.packageName
        // The barcode is built in memory only to render the image. It uses the current time as its
        // timestamp.
        val barcode = Barcode(0, null, url, url, BarcodeFormat.QR_CODE, BarcodeSchema.MYQR, System.currentTimeMillis(), isScan = false, isFavorite = true)
        val bitmap = BarcodeImageProduct.productBitmap(barcode, DisplayUtil.dp2px(52), DisplayUtil.dp2px(52), 0, ContextCompat.getColor(context, R.color.t1), Color.TRANSPARENT)
        binding.ivShareCode.setImageBitmap(bitmap)
    }

    /**
     * Colors the inflated root rather than this `FrameLayout`, so the root's own background is
     * replaced.
     */
    fun updateBgColor(color : Int){
        binding.root.setBackgroundColor(color)
    }
}
