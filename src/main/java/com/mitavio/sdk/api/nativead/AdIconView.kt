package com.mitavio.sdk.api.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Holder for a native ad's icon.
 */
open class AdIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
