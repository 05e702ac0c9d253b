package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.databinding.LayoutEmptyViewBinding

/**
 * Empty-list placeholder: an icon and a line of text (attrs empty_image / empty_content), plus a
 * refresh button that shows only once a refresh callback is set.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvRefresh.visibility = GONE
        val ta = context.obtainStyledAttributes(attrs, AppResources.styleable.CustomEmptyView)
        ta.getString(AppResources.styleable.CustomEmptyView_empty_content)?.let {
            binding.tvContent.text = it
        }
        ta.getDrawable(AppResources.styleable.CustomEmptyView_empty_image)?.let {
            binding.ivIcon.setImageDrawable(it)
        }
        ta.recycle()
    }

    fun setContent(text: CharSequence) {
        binding.tvContent.text = text
    }

    fun setImage(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    fun setOnRefreshClick(callback: () -> Unit) {
        binding.tvRefresh.visibility = VISIBLE
        binding.tvRefresh.setOnClickListener { onViewClick(it, callback) }
    }

    companion object {
        /** Click target of the refresh button: runs the callback. */
        @JvmStatic
        fun onViewClick(view: View, callback: Function0<*>): Any? = callback.invoke()
    }
}
