/*
 * Shows one scan-entrance tile inside a ConstraintLayout, whose content comes from an inflated
 * layout binding. updateView looks up the icon, gradient colors and name for a type key in
 * ScanEntranceManager and sets them on the binding's views. It also wires a click on the root that
 * hands the type back to the caller.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import viewclick.bind
import com.evdanor.scanner.databinding.LayoutScanEntranceItemBinding
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.utils.dipToPixelsView as dpToPx

class ScanEntranceItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the binding's root children live
     * inside this layout.
     */
    val binding: LayoutScanEntranceItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutScanEntranceItemBinding.inflate(inflater, this, true)
    }


    /**
     * The pair's first color is the top of the gradient and the second is the bottom.
     * Color.parseColor throws IllegalArgumentException if either string cannot be parsed.
     */
    private fun createDrawable(startColor: Pair<String, String>): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@ScanEntranceItemView.dpToPx(12)
            colors = intArrayOf(Color.parseColor(startColor.first), Color.parseColor(startColor.second))
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    /**
     * An unknown type falls back to resource 0, which clears the icon, and to no background.
     * The click lambda captures the type passed in this call.
     */
    fun updateView(type: String, clickItem: (String) -> Unit) {
        val resId = ScanEntranceManager.smallIcons[type] ?: 0
        binding.ivEntranceIcon.setImageResource(resId)
        val color = ScanEntranceManager.smallBgColors[type]
        binding.flEntranceBg.background = color?.let { createDrawable(it) }
        binding.tvEntranceName.text = ScanEntranceManager.getEntranceNameByKey(type)
        // Each call replaces the root's click handler, so only the latest type is reported.
        binding.root.bind(onClick = {
            clickItem.invoke(type)
        })
    }

}
