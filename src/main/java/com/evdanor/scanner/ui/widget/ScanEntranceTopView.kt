/*
 * Shows the header banner for one scan-entrance type. updateData records the type, loads the
 * banner and small icon for it from ScanEntranceManager, picks the start-button text and title,
 * and wires the container click to report the type. getType returns the last type passed in, or an
 * empty string before the first call. The Lottie animation is cancelled when the view leaves the
 * window.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import viewclick.bind
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutScanentranceTopBinding
import com.evdanor.scanner.extension.resToDrawable
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager

class ScanEntranceTopView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    private val binding = LayoutScanentranceTopBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Empty until updateData is first called; getType only reads this value.
     */
    private var mType = ""

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.lottieAnimScan.cancelAnimation()
    }

    fun getType(): String {
        return mType
    }

    fun updateData(type: String, clickInvoke: (String) -> Unit) {
        mType = type

        val drawableId = ScanEntranceManager.entranceBannerIcons[type] ?: 0
        // A type missing from the map gives resource id 0. mutate() gives the drawable its own
        // state, so later changes to it do not reach other users of the same resource.
        val drawable = drawableId.resToDrawable()?.mutate()

        val imageId = ScanEntranceManager.smallIcons[type] ?: 0
        val imageDrawable = imageId.resToDrawable()?.mutate()

        binding.ivItem.setImageDrawable(drawable)
        binding.ivScanIcon.setImageDrawable(imageDrawable)
        // Only this one key gets the alternative button label; every other type shows the
        // start-scan text.
        if (type == "entranceCreateCard") {
            binding.tvStartScan.text = R.string.App_Push6.resToString()
        } else {
            binding.tvStartScan.text = R.string.App_Start_Scan.resToString()
        }

        binding.tvScanTitle.text = ScanEntranceManager.getEntranceNameByKey(type)
        // Each call replaces the container's click handler with one that captures this call's
        // type.
        binding.clContainer.bind(onClick = {
            clickInvoke.invoke(type)
        })
    }


}
