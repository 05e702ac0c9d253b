/*
 * Builds the Mintegral native handler for an ad unit and hands the load to nativeLoadLambda on the
 * main thread. A non-blank bid token under the params key selects the bidding handler, which is
 * stored in the bridge's second slot. Otherwise the plain handler goes in the first slot; each
 * slot matches the one nativeLoadLambda reads for that mode.
 */
package com.mitavio.sdk

import ad.bridge.AdCallbackBridge
import app.ads.adapter.AdListenerAdapter
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun nativeLoadCoroutine(
    params: HashMap<String?, Any?>,
    adId: String,
    me: MintegralNativeAdapter
) {
    val context = AppContext.context
    val tm = params["jyMxHmZy"]?.toString() ?: ""
    val isBidding = !tm.isBlank()
    if (isBidding) {
        val property = MBBidNativeHandler.getNativeProperties("", adId)
        val handler = MBBidNativeHandler(property, context)
        me.handlers = AdCallbackBridge<MBNativeHandler, MBBidNativeHandler>(null, handler)
        handler.setAdListener(AdListenerAdapter(me))
    } else {
        val property = MBNativeHandler.getNativeProperties("", adId)
        val handler = MBNativeHandler(property, context)
        me.handlers = AdCallbackBridge<MBNativeHandler, MBBidNativeHandler>(handler, null)
        handler.setAdListener(AdListenerAdapter(me))
    }
    withContext(Dispatchers.Main) {
        nativeLoadLambda(isBidding, me, tm)
    }
}
