/*
 * Color channels are clamped to 0..255 when packed into an ARGB int, so r=300 becomes 255.
 */
package com.evdanor.scanner.loyaltycard

import android.graphics.Color

data class StoreColor(
    val r: Int,
    val g: Int,
    val b: Int,
    val a: Int,
) {
    fun toArgb(): Int {

        val alpha = a.coerceIn(0, 255)
        val red = r.coerceIn(0, 255)
        val green = g.coerceIn(0, 255)
        val blue = b.coerceIn(0, 255)

        return Color.argb(alpha, red, green, blue)
    }
}
