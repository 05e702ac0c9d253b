/*
 * Asks the holder's loader for another load, flagged as a retry.
 */
package com.mitavio.sdk

internal class EnableFirst(private val owner: ListenerHolder) {

    suspend fun invokeSuspend() {
        owner.loader.requestLoad(true)
    }
}
