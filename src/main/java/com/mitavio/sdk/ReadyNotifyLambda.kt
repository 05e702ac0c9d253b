/*
 * Coroutine body that asks the given controller to request a load, passing true.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope

class ReadyNotifyLambda(private val controller: AdLoader2) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.requestLoad(true)
    }
}
