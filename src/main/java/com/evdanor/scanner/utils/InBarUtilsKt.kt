/*
 * Converts between dp and pixels using the display density, adding 0.5 before truncation so
 * positive values round to the nearest pixel, and returns 0 if reading resources throws.
 */
package com.evdanor.scanner.utils

import android.content.Context
import android.view.View

/**
 * dp转换px
 */
fun View.dp2px(dp: Int): Int = try {
    (dp * resources.displayMetrics.density + 0.5f).toInt()
} catch (e: Exception) {
    0
}

fun Context.px2dp(px: Int): Int = try {
    (px / resources.displayMetrics.density + 0.5f).toInt()
} catch (e: Exception) {
    0
}

/**
 * dp转换px
 */
fun Context.dp2px(dp: Int): Int = try {
    (dp * resources.displayMetrics.density + 0.5f).toInt()
} catch (e: Exception) {
    0
}
