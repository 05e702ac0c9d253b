/*
 * Renders a preview of a loyalty card design from a color, a name and an optional image URL. Each
 * refresh call sets the visibility and image of every child, so the same view can be refreshed
 * repeatedly.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evdanor.scanner.databinding.ViewLoyaltyCardDesignPreviewBinding
import jp.wasabeef.glide.transformations.BlurTransformation

class LoyaltyCardDesignPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLoyaltyCardDesignPreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun refresh(
        cardColor: Int?,
        name: String,
        imageUrl: String?,
        isStoreLogo: Boolean,
        blurRadius: Int = 25,
        blurSampling: Int = 6,
    ) {
        // Zero is treated like null, so no color background is shown.
        if (cardColor != null && cardColor != 0) {
            binding.ivDesignImageBg.isVisible = true
            binding.ivDesignImageBg.setBackgroundColor(cardColor)
        } else {
            binding.ivDesignImageBg.isVisible = false
        }
        // A blank URL counts as no image, and when there is an image the name is hidden. Example:
        // name "Cafe" with a null URL shows only the text.
        val hasImage = !imageUrl.isNullOrBlank()
        binding.tvDesignName.isVisible = name.isNotBlank() && !hasImage
        binding.tvDesignName.text = name
        binding.ivDesignImage.isVisible = hasImage
        binding.ivDesignImage.scaleType = if (isStoreLogo) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        binding.ivDesignBlurBg.isVisible = !isStoreLogo && hasImage
        binding.ivDesignBlurBgBlack.isVisible = !isStoreLogo && hasImage

        if (hasImage) {
            Glide.with(binding.ivDesignImage).load(imageUrl).into(binding.ivDesignImage)
            // Store logos fit inside the frame without blur. Other images crop to fill and get a
            // blurred copy plus the dark overlay behind them, both loaded from the same URL.
            if (!isStoreLogo) {
                Glide.with(binding.ivDesignBlurBg).load(imageUrl)
                    .transform(BlurTransformation(blurRadius, blurSampling))
                    .into(binding.ivDesignBlurBg)
            } else {
                binding.ivDesignBlurBg.setImageDrawable(null)
            }
        } else {
            // Cleared so a reused view does not keep the previous card's image.
            binding.ivDesignImage.setImageDrawable(null)
            binding.ivDesignBlurBg.setImageDrawable(null)
        }
    }
}
