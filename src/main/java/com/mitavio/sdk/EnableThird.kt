/*
 * Has the holder's loader queue another load, marked as retry.
 */
package com.mitavio.sdk

internal class EnableThird(private val owner: ListenerHolder) {

    suspend fun invokeSuspend() {
        owner.loader.requestLoad(true)
    }
}
