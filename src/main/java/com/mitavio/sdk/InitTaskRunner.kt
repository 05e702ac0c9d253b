/*
 * Runs one step: tells the given dispatcher that an ad was shown.
 */
package com.mitavio.sdk

class InitTaskRunner(private val initializer: AdEventDispatcher) {
    fun run() {
        initializer.notifyShown()
    }
}
