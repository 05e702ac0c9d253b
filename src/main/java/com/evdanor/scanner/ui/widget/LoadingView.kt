/*
 * Overlay that shows an animation, a background image and a text while work is in progress. The
 * inflated content starts hidden. show makes it visible and starts the animation, hide hides it
 * and cancels the animation, and isShowing reads that same visibility. The other setters restyle
 * the animation, background and size, and they can be called before show.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdanor.scanner.CTX
import com.evdanor.scanner.databinding.LayoutLoadingDefaultBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutLoadingDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.visibility = GONE
    }

    fun hide() {
        binding.root.visibility = GONE
        binding.viewLoading.cancelAnimation()
    }

    fun isShowing(): Boolean {
        return binding.root.visibility == VISIBLE
    }

    fun setLoadingText(text: String) {
        binding.tvLoading.text = text
    }

    fun setLottieAndBg(nameJson: String, bgRes: Int) {
        binding.viewLoading.setAnimation(nameJson)
        binding.viewBg.setBackgroundResource(bgRes)
    }

    fun setLottieBack(
        @DrawableRes background: Int,
        @DrawableRes src: Int,
        @Dimension padding: Int,
        @Dimension size: Int,
        tint: Int = -1,
    ) {
        // A value of -1 for background or tint keeps the current one; src and padding are always
        // applied.
        if (background != -1) {
            binding.viewBg.setBackgroundResource(background)
        }
        if (tint != -1) {
            binding.viewBg.imageTintList = ContextCompat.getColorStateList(CTX.appContext, tint)
        }
        binding.viewBg.setImageResource(src)
        binding.viewBg.setPadding(padding, padding, padding, padding)
        // Resizes the container to a square of size by size pixels, reusing its existing layout
        // params.
        binding.flContainer.run {
            layoutParams = layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    fun setLottieName(nameJson: String) {
        binding.viewLoading.setAnimation(nameJson)
    }

    fun show() {
        binding.root.visibility = VISIBLE
        binding.viewLoading.playAnimation()
    }

}
