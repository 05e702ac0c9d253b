/*
 * Looks up colors, drawables and strings by resource id, using the current activity when there is
 * one and otherwise the application context; the top-level functions take the id as argument.
 */
package com.evdanor.scanner.extension

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.evdanor.scanner.CTX
import com.evdanor.scanner.lifecycle.CtxActivityManger

fun Int.resToColor(): Int {
    val context = CtxActivityManger.currentActivity() ?: CTX.appContext
    return context.resources.getColor(this)
}

fun Int.resToDrawable(): Drawable? {
    val context = CtxActivityManger.currentActivity() ?: CTX.appContext
    return ContextCompat.getDrawable(context, this)
}

fun Int.resToDrawableTintColor(color: Int): Drawable? {
    // mutate keeps the tint from reaching other drawables loaded from the same resource, which
    // share constant state.
    val drawable = this.resToDrawable()?.mutate()
    // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the given color.
    drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    return drawable
}

fun Int.resToString(): String {
    val context = CtxActivityManger.currentActivity() ?: CTX.appContext
    return context.getString(this)
}

// The same lookups called with the id as argument (`resToString(R.string.x)`), as most callers do.
@JvmName("colorOf")
fun resToColor(id: Int): Int = id.resToColor()

@JvmName("drawableOf")
fun resToDrawable(id: Int): Drawable? = id.resToDrawable()

@JvmName("drawableTintColorOf")
fun resToDrawableTintColor(id: Int, color: Int): Drawable? = id.resToDrawableTintColor(color)

@JvmName("stringOf")
fun resToString(id: Int): String = id.resToString()
