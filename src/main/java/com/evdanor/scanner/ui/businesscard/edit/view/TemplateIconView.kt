/*
 * A template view that shows a logo image, cropped to a circle through Glide. It is placed on a
 * parent ConstraintLayout at coordinates scaled by a factor. The image can come from a URL string,
 * a local file path or a bitmap. logoUrl is kept so that clearing the path reloads it, while
 * content reports only the local path. Clicking the image passes LOGO to the registered callback.
 */
package com.evdanor.scanner.ui.businesscard.edit.view

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.evdanor.scanner.databinding.LayoutTemplateIconBinding
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.Coordinate
import java.io.File
import viewclick.onClick as bindClick

class TemplateIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr), ITemplateVIew {

    private var logoUrl: String = ""
    private var logoPath: String? = null
    private val binding =
        LayoutTemplateIconBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        fun addView(
            context: Context,
            parentView: ViewGroup,
            prop: Float,
            logoUrl: String,
            bitmap: Bitmap? = null,
            logoCoordinate: Coordinate
        ): TemplateIconView {
            val templateIconView = TemplateIconView(context)
            // Coordinates are in template units scaled by prop. For example, topX 20, bottomX 120
            // and prop 2.5 give a width of 250 and a start margin of 50. The view is pinned to the
            // parent's top-start corner and offset by these margins.
            val height = ((logoCoordinate.bottomY - logoCoordinate.topY) * prop).toInt()
            val width = ((logoCoordinate.bottomX - logoCoordinate.topX) * prop).toInt()
            val marginTop = (logoCoordinate.topY * prop).toInt()
            val marginStart = (logoCoordinate.topX * prop).toInt()

            val layoutParams = ConstraintLayout.LayoutParams(width, height)
            layoutParams.marginStart = marginStart
            layoutParams.topMargin = marginTop
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            parentView.addView(templateIconView, layoutParams)
            // The URL load starts first and the bitmap is set afterwards. An empty URL skips the
            // load, leaving only the bitmap.
            templateIconView.setData(logoUrl)

            templateIconView.setData(bitmap)
            return templateIconView
        }
    }

    override fun animBg(lifecycle: LifecycleCoroutineScope) {
        anim(lifecycle, binding.ivBg)
    }

    fun setData(bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place.
        if (bitmap == null) return
        binding.ivCover.setImageBitmap(bitmap)
    }

    override fun setIconPath(path: String?) {
        super.setIconPath(path)

        // An empty or null path clears logoPath and reloads the stored URL, which does nothing if
        // no URL was ever set.
        if (TextUtils.isEmpty(path)) {
            logoPath = null
            setData(logoUrl)
        } else {
            logoPath = path
            // path!! holds here, because isEmpty returned false for it.
            Glide.with(binding.ivCover).load(File(path!!)).apply(RequestOptions().transform(CircleCrop()))
                .into(binding.ivCover)
        }
    }

    private fun setData(logoUrl: String) {
        // logoUrl is stored only when non-empty, so an empty argument keeps the previous URL.
        if (TextUtils.isEmpty(logoUrl)) return
        this.logoUrl = logoUrl
        Glide.with(binding.ivCover).load(logoUrl).apply(RequestOptions().transform(CircleCrop())).into(binding.ivCover)
    }

    override val type: ContentType
        get() = ContentType.LOGO

    /**
     * Only a chosen local file path is reported; a logo loaded from a URL or a bitmap gives an
     * empty string.
     */
    override val content: String get() = logoPath ?: ""

    /**
     * Ignored; the image changes only through setData and setIconPath.
     */
    override fun setContent(content: String?) {}

    override fun registerClick(onClick: (ContentType) -> Unit) {
        binding.ivCover.bindClick { onClick(type) }
    }
}
