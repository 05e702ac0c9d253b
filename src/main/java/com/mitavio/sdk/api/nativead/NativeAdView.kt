package com.mitavio.sdk.api.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * Root of a rendered native ad: it wraps the template view and remembers which child shows the
 * title, description, icon, call to action, media and ad flag, so the ad layer can register them.
 */
open class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var titleView: View? = null
    private var descView: View? = null
    private var adIconView: AdIconView? = null
    private var callToActionView: View? = null
    private var mediaView: MediaView? = null
    var adFlagView: View? = null

    fun setTitleView(view: View?) { titleView = view }
    fun getTitleView(): View? = titleView

    fun setDescView(view: View?) { descView = view }
    fun getDescView(): View? = descView

    fun setAdIconView(view: AdIconView?) { adIconView = view }
    fun getAdIconView(): AdIconView? = adIconView

    fun setCallToActionView(view: View?) { callToActionView = view }
    fun getCallToActionView(): View? = callToActionView

    fun setMediaView(view: MediaView?) { mediaView = view }
    fun getMediaView(): MediaView? = mediaView
}
