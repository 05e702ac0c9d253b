/*
 * Image record parsed from a response, with a mutable Bitmap held alongside its fields.
 */
package com.evdanor.scanner.network.entity.resp

import android.graphics.Bitmap

data class ImgEntry ( val id:Int,
                      val img_url:String,
                      val type:Int,
                      val name:String,
                      val content:String,
                      val type_param:Int,) {
    /**
     * Because it is declared in the body, equals, hashCode, toString and copy ignore it.
     */
    var imageBmp: Bitmap? = null
}
