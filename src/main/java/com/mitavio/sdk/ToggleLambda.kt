/*
 * Coroutine body that calls performLoad on the controller with the force flag given at
 * construction.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope

class ToggleLambda(private val controller: AdLoader2, private val force: Boolean) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.performLoad(force)
    }
}
