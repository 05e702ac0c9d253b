/*
 * Converts dp values to pixels through the display metrics, using the application context when
 * none is given.
 */
package com.evdanor.scanner.extension

import android.content.Context
import android.util.TypedValue
import com.evdanor.scanner.CTX

fun Float.dpToPx(context: Context): Float {
    // applyDimension scales by display density, so 8 dp at density 2.0 gives 16 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
}

fun Float.dpToPx(): Float = this.dpToPx(CTX.appContext)

fun Int.dpToPx(context: Context): Float {
    return this.toFloat().dpToPx(context)
}

// The same conversions called with the value as argument (`dpToPx(8f)`, `dpToPx(8f, context)`).
@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Float = dp.dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float, context: Context): Float = dp.dpToPx(context)
