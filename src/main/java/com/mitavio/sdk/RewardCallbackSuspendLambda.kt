/*
 * Calls onAdReward on the adapter's callback if one is set; code is not read.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope

internal class RewardCallbackSuspendLambda(
    private val code: Int,
    private val adapter: AdInstance
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listener = adapter.callback ?: return

        listener.onAdReward()
    }
}
