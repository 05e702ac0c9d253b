/*
 * Builds the views ads are drawn into, in code from the given Context: each is a light grey
 * rounded card with a centred "Ad" title and an orange "AD" tag in its top-left corner. native
 * picks the card height from the template and adds the extra child views that template needs.
 * banner is a fixed card with nothing extra. All sizes are given in dp and converted through the
 * display density.
 */
package com.evdanor.scanner.ad

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanor.scanner.AppResources
import poly.ad.core.NativeType

/**
 * The views a placeholder ad is shown in. The ad layer here has no creatives, so a native ad is a
 * plain card marked "AD", in the size of its template, carrying the ids the app's own code looks
 * up in a rendered template: the close control of the native interstitial (cl_close, tv_time,
 * iv_check) and the icon and blurred background of the native banner (ad_icon_media, iv_bg).
 */
internal object AdPlaceholderView {

    /**
     * Scales by density and truncates toward zero; for example, 8 dp at density 2.75 gives 22.0,
     * so 22 px, and 10 dp at 1.5 gives 15 px.
     */
    private fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * The height is either a pixel count or MATCH_PARENT, as chosen in native or fixed in banner.
     */
    private fun card(context: Context, height: Int): FrameLayout = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#F2F2F2"))
            cornerRadius = context.dp(8).toFloat()
        }
    }

    /**
     * The tag is added after the body, so in the FrameLayout it draws on top of the title.
     */
    private fun label(context: Context): TextView = TextView(context).apply {
        text = "AD"
        textSize = 10f
        setTextColor(Color.WHITE)
        setPadding(context.dp(4), 0, context.dp(4), 0)
        setBackgroundColor(Color.parseColor("#F5A623"))
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.START
        )
    }

    private fun body(context: Context, title: String): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(TextView(context).apply {
            text = title
            textSize = 14f
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
        })
    }

    /** A native ad in template [type]. */
    fun native(context: Context, type: NativeType): View {
        // Full-screen templates fill their parent, and the listed compact templates are 90 dp. For
        // example, Native1 at density 3 is 270 px tall, while any template not named here falls to
        // 160 dp.
        val height = when (type) {
            NativeType.NativeInters, NativeType.NativeOpen -> ViewGroup.LayoutParams.MATCH_PARENT
            NativeType.NativeBanner -> context.dp(60)
            NativeType.Native1, NativeType.Native1_Night, NativeType.Native9_1,
            NativeType.Native9_3, NativeType.Native12 -> context.dp(90)
            else -> context.dp(160)
        }
        val root = card(context, height)
        // Only the banner template gets the background image and the icon. The icon is a 40 dp
        // grey square, vertically centred and inset 10 dp from the start edge.
        if (type == NativeType.NativeBanner) {
            root.addView(ImageView(context).apply {
                id = AppResources.id.iv_bg
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
            root.addView(View(context).apply {
                id = AppResources.id.ad_icon_media
                setBackgroundColor(Color.LTGRAY)
                layoutParams = FrameLayout.LayoutParams(
                    context.dp(40),
                    context.dp(40),
                    Gravity.CENTER_VERTICAL or Gravity.START
                ).apply { marginStart = context.dp(10) }
            })
        }
        // The order of addView is the drawing order: the banner's image and icon at the bottom,
        // then the title, then the tag, with the interstitial's close control last and so on top.
        root.addView(body(context, "Ad"))
        root.addView(label(context))
        // NativeOpen shares the full-screen height but gets no close control.
        if (type == NativeType.NativeInters) {
            root.addView(closeControl(context))
        }
        return root
    }

    /** The close control of the native interstitial: a countdown that turns into a close icon. */
    private fun closeControl(context: Context): View = FrameLayout(context).apply {
        // A 56 by 30 dp translucent black box pinned 12 dp from the top and end edges.
        id = AppResources.id.cl_close
        setBackgroundColor(Color.parseColor("#66000000"))
        layoutParams = FrameLayout.LayoutParams(
            context.dp(56),
            context.dp(30),
            Gravity.TOP or Gravity.END
        ).apply { setMargins(0, context.dp(12), context.dp(12), 0) }
        // The countdown text starts empty; nothing here sets it.
        addView(TextView(context).apply {
            id = AppResources.id.tv_time
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
        // The close icon starts GONE, so only the countdown area shows until other code changes
        // it.
        addView(ImageView(context).apply {
            id = AppResources.id.iv_check
            visibility = View.GONE
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            layoutParams = FrameLayout.LayoutParams(
                context.dp(20),
                context.dp(20),
                Gravity.CENTER
            )
        })
    }

    /** A banner ad. */
    fun banner(context: Context): View = card(context, context.dp(50)).apply {
        addView(body(context, "Ad"))
        addView(label(context))
    }
}
