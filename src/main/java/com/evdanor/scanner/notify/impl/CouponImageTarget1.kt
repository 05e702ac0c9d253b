package com.evdanor.scanner.notify.impl

import P.f
import Q.c
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX

class CouponImageTarget1(private val action: (Bitmap) -> Unit) : f<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // If loading fails, the bundled coupons_amazon image is decoded so the caller still gets a
        // bitmap to show.
        val decodeResource = BitmapFactory.decodeResource(
            CTX.app.resources,
            AppResources.drawable.coupons_amazon
        )
        action.invoke(decodeResource)
    }

    override fun onResourceReady(resource: Bitmap, transition: c<in Bitmap>?) {
        action.invoke(resource)
    }
}
