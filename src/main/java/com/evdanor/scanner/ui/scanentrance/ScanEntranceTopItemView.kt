/*
 * A LinearLayout that shows one scan entrance as a round icon, switching between a colored,
 * animated current state and a c5-tinted state. Each constructor inflates the same layout into
 * this view and looks up the container, the Lottie view and the image. updateData then draws the
 * state for an entrance key using ScanEntranceManager's banner icons and colors. The animation
 * starts in the current state and is cancelled when leaving that state or detaching from the
 * window.
 */
package com.evdanor.scanner.ui.scanentrance

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawable

class ScanEntranceTopItemView: LinearLayout {
    private lateinit var flOuterContainer: ConstraintLayout
    private lateinit var lottieAnimScan: LottieAnimationView
    private lateinit var ivItem: ImageView

    /**
     * Holds the last key passed to updateData, and is empty until the first call.
     */
    private var mType = ""

    val type: String
        get() = mType

    constructor(context: Context) : super(context) {
        // Passing this as root attaches the layout to this view. The !! throws if any of the three
        // IDs is absent.
        val view = LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_scanentrance_top_item, this)
        flOuterContainer = view.findViewById<ConstraintLayout>(AppResources.id.fl_outer_container)!!
        lottieAnimScan = view.findViewById<LottieAnimationView>(AppResources.id.lottie_anim_scan)!!
        ivItem = view.findViewById<ImageView>(AppResources.id.iv_item)!!
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_scanentrance_top_item, this)

        flOuterContainer = view.findViewById<ConstraintLayout>(AppResources.id.fl_outer_container)!!
        lottieAnimScan = view.findViewById<LottieAnimationView>(AppResources.id.lottie_anim_scan)!!
        ivItem = view.findViewById<ImageView>(AppResources.id.iv_item)!!
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        val view = LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_scanentrance_top_item, this)

        flOuterContainer = view.findViewById<ConstraintLayout>(AppResources.id.fl_outer_container)!!
        lottieAnimScan = view.findViewById<LottieAnimationView>(AppResources.id.lottie_anim_scan)!!
        ivItem = view.findViewById<ImageView>(AppResources.id.iv_item)!!
    }

    private fun getRoundDrawable(color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the Lottie animation so it does not keep running after the view leaves the window.
        lottieAnimScan.cancelAnimation()
    }


    fun setPadding(padding: Int, margin: Int) {
        // padding sets the image's inner padding and the Lottie view's margins, while margin sets
        // only the image's margins. Both casts throw unless the parent supplies
        // MarginLayoutParams.
        ivItem.setPadding(padding, padding, padding, padding)
        val layoutParams = ivItem.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        layoutParams.topMargin = margin
        layoutParams.bottomMargin = margin
        ivItem.layoutParams = layoutParams

        val layoutParamsLottie = lottieAnimScan.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsLottie.marginStart = padding
        layoutParamsLottie.marginEnd = padding
        layoutParamsLottie.topMargin = padding
        layoutParamsLottie.bottomMargin = padding
        lottieAnimScan.layoutParams = layoutParamsLottie
    }

    fun updateData(type: String, isCurrent: Boolean) {
        this.mType = type
        // mutate() gives this drawable its own state, so the tint below does not spread to other
        // users of the resource. An unknown type passes 0 as the resource ID.
        val drawable = resToDrawable(ScanEntranceManager.entranceBannerIcons[type] ?: 0)?.mutate()
        if (!isCurrent) {
            drawable?.setColorFilter(resToColor(AppResources.color.c5), PorterDuff.Mode.SRC_IN)
        }
        ivItem.setImageDrawable(drawable)

        if (isCurrent) {
            // Types missing from bgColors, such as receipt or create card, fall back to 0L, so
            // both circles are built from color 0.
            val colorLong = ScanEntranceManager.bgColors[type] ?: 0L
            val colorInt = colorLong.toInt()
            // The outer ring uses the same color with alpha 77 of 255, about 30 percent opacity.
            val colorOuter = ColorUtils.setAlphaComponent(colorInt, 77)

            val outerDrawable: Drawable = getRoundDrawable(colorOuter)
            val innerDrawable: Drawable = getRoundDrawable(colorInt)

            flOuterContainer.background = outerDrawable
            ivItem.background = innerDrawable

            lottieAnimScan.visibility = VISIBLE
            lottieAnimScan.playAnimation()
        } else {
            // Hides and stops the animation, clears the inner circle and puts a white circle
            // behind the icon.
            lottieAnimScan.visibility = GONE
            lottieAnimScan.cancelAnimation()
            ivItem.background = null
            val outerDrawable: Drawable = getRoundDrawable(Color.WHITE)
            flOuterContainer.background = outerDrawable
        }
    }
}
