/*
 * A text view that sets a bold style from each of its three constructors, so it is bold whether
 * built in code or inflated from XML.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BoldTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // With a null typeface, TextView uses the default family in the given style, replacing any
        // family set by attributes.
        setTypeface(null, Typeface.BOLD)
    }
}
