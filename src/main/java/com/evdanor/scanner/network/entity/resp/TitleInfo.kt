/*
 * Describes a title text box: font, color, size, default text, and two corner points stored as
 * "x,y" strings.
 */
package com.evdanor.scanner.network.entity.resp

data class TitleInfo(
    val type: Int,
    val font_name: String,
    val font_color: String,
    val font_size: Int,
    val hori_pos: Int,
    val def_txt: String,
    val left_up: String,
    val right_down: String
){
    var inputText: String = ""

    /**
     * Each getter splits on a comma, so "10,20" gives 10 and 20; a malformed string throws.
     */
    fun getTopX():Float{
        return left_up.split(",")[0].toFloat()
    }

    fun getTopY():Float{
        return left_up.split(",")[1].toFloat()
    }

    fun getBottomX():Float{
        return right_down.split(",")[0].toFloat()
    }

    fun getBottomY():Float{
        return right_down.split(",")[1].toFloat()
    }
}
