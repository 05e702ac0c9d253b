/*
 * Requests a new load from the holder's loader as a retry.
 */
package com.mitavio.sdk

internal class EnableFourth(private val owner: ListenerHolder) {

    suspend fun invokeSuspend() {
        owner.loader.requestLoad(true)
    }
}
