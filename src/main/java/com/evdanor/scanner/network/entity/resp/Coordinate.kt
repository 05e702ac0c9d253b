/*
 * Rectangle given as two "x,y" corner strings; each getter splits and parses again on every
 * access.
 */
package com.evdanor.scanner.network.entity.resp

data class Coordinate(
    val left_up: String,
    val right_down: String
) {
    /**
     * For right_down "30,40", bottomX is 30f and bottomY is 40f.
     */
    val bottomX get() = right_down.split(",")[0].toFloat()
    val bottomY get() = right_down.split(",")[1].toFloat()
    val topX get() = left_up.split(",")[0].toFloat()
    val topY get() = left_up.split(",")[1].toFloat()
}
