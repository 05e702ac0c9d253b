/*
 * Reads the current screen width and height in pixels from the context's resource display metrics.
 */
package com.evdanor.scanner.utils

import android.content.Context

object DimensUtil {
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
