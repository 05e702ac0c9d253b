/*
 * Glide bitmap target that passes the loaded image to the given callback, or on failure a bitmap
 * decoded from the bundled coupon drawable.
 */
package com.evdanor.scanner.notify.impl

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX

class CouponImageTarget(private val action: (Bitmap) -> Unit) : SimpleTarget<Bitmap>() {
    /**
     * The fallback is decoded on the calling thread and handed to the same callback as a
     * successful load.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val decodeResource = BitmapFactory.decodeResource(
            CTX.app.resources,
            AppResources.drawable.coupons_amazon
        )
        action.invoke(decodeResource)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        action.invoke(resource)
    }
}
