package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evdanor.scanner.databinding.LayoutNoNetBinding

/**
 * No-network placeholder (layout_no_net): an icon, a line of text and a refresh button that runs
 * the callback given to [refresh].
 */
class NetErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = LayoutNoNetBinding.inflate(LayoutInflater.from(context), this, true)

    fun refresh(callback: () -> Unit) {
        binding.tvRefresh.setOnClickListener { onViewClick(it, callback) }
    }

    companion object {
        /** Click target of the refresh button: runs the callback. */
        @JvmStatic
        fun onViewClick(view: View, callback: Function0<*>): Any? = callback.invoke()
    }
}
