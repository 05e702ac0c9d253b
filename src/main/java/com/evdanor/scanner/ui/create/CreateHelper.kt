/*
 * Builds the rounded, tinted background for qrs2 create icons: a fill color chosen per group of
 * types, a 1 dp stroke in color c2 and a 7 dp corner radius.
 */
package com.evdanor.scanner.ui.create

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.utils.DisplayUtil

object CreateHelper {
    fun createQrs2Bg(createType: CreateItemType): Drawable {
        val color: Int
        // Several types share one fill, for example MSG, WHATSAPP, SPOTIFY and WIFI; any type not
        // listed falls into else and gets the default fill.
        when (createType) {
            CreateItemType.EMAIL,
            CreateItemType.TEXT,
            CreateItemType.EVENT -> {
                color = 0x26FE7838
            }

            CreateItemType.WEBSITE -> {
                color = 0x261EB4EB
            }

            CreateItemType.FACEBOOK,
            CreateItemType.PAYPAL -> {
                color = 0x261E81EB
            }

            CreateItemType.TWITTER -> {
                color = 0x26000000
            }

            CreateItemType.INSTAGRAM -> {
                color = 0x26757226
            }

            CreateItemType.MSG,
            CreateItemType.WHATSAPP,
            CreateItemType.SPOTIFY,
            CreateItemType.WIFI -> {
                color = 0x2613B601
            }

            CreateItemType.YOUTUBE,
            CreateItemType.LOCATION -> {
                color = 0x26EF3739
            }

            CreateItemType.BAR_CODE -> {
                color = 0x264F7FEF
            }
            else -> {
                color = 0x266F2EFE
            }
        }
        // A new drawable is built on every call, so each icon gets its own instance and none is
        // shared between views.
        val bg = GradientDrawable()
        bg.setColor(color)
        bg.setStroke(DisplayUtil.dp2px(1), resToColor(R.color.c2))
        bg.cornerRadius = DisplayUtil.dp2px(7).toFloat()
        return bg
    }

}
