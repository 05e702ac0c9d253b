/*
 * Content box described by two corner strings, spacing values and an item list, plus a mutable
 * inputText.
 */
package com.evdanor.scanner.network.entity.resp

data class ContentInfo(
    val left_up: String,
    val right_down: String,
    val line_space:Int,
    val icon_space:Int,
    val item_list: List<Item>,
) {
    /**
     * Corners are "x,y" strings, so "10,20" gives 10f here; a missing part or a non-number throws.
     */
    val bottomX get() = right_down.split(",")[0].toFloat()
    val bottomY get() = right_down.split(",")[1].toFloat()
    val topX get() = left_up.split(",")[0].toFloat()
    val topY get() = left_up.split(",")[1].toFloat()

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var inputText: String?=null
}
