/*
 * Tells the loader's listener, if set, that a load has started.
 */
package com.mitavio.sdk

import app.listener.AdLoadListener

internal class NotifyLoadedBody(private val loader: AdLoader2) {

    suspend fun invokeSuspend() {
        (loader.listener as AdLoadListener?)?.onLoadStarted()
    }
}
