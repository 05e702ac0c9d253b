/*
 * Starts the load on the handler nativeLoadCoroutine stored: bidLoad with the token in bidding
 * mode, plain load otherwise.
 */
package com.mitavio.sdk

internal suspend fun nativeLoadLambda(
    isBidding: Boolean,
    me: MintegralNativeAdapter,
    bidToken: String
) {
    if (isBidding) {
        me.handlers?.secondary?.bidLoad(bidToken)
    } else {
        me.handlers?.primary?.load()
    }
}
