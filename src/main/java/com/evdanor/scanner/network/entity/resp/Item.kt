/*
 * Plain data holder for one response item's text, position, icon and font values.
 */
package com.evdanor.scanner.network.entity.resp

data class Item(
    val type: Int,
    val def_txt: String,
    val span_txt: String,
    val hori_pos: Int,
    val icon_url: String,
    val icon_side: Int,
    val font_name: String,
    val font_size: Int,
    val font_color: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var inputText: String = ""
}
