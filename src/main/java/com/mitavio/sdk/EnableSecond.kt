/*
 * Triggers a retry load through the holder's loader, queued on IO.
 */
package com.mitavio.sdk

internal class EnableSecond(private val owner: ListenerHolder) {

    suspend fun invokeSuspend() {
        owner.loader.requestLoad(true)
    }
}
