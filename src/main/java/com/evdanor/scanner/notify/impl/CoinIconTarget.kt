/*
 * Glide target that hands the loaded coin image to a callback; when the load fails it substitutes
 * a default icon, so the callback still receives a bitmap.
 */
package com.evdanor.scanner.notify.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evdanor.scanner.CTX
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository

class CoinIconTarget(private val action: (bitmap: Bitmap)-> Unit, private val currencyItem: CurrencyItem) : SimpleTarget<Bitmap>(){
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The fallback icon is picked for each item by CurrencyInfoRepository and decoded from the
        // app resources.
        val bitmap = BitmapFactory.decodeResource(CTX.app.resources, CurrencyInfoRepository.getDefaultIcon(currencyItem))
        action(bitmap)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        action(resource)
    }
}
