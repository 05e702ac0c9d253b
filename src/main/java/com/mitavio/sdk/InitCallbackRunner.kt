package com.mitavio.sdk

/**
 * Calls loadAd() on the AdInstance.
 */
class InitCallbackRunner(private val target: AdInstance) : Runnable {

    /**
     * Lets loadAd be posted as a Runnable.
     */
    override fun run() {
        target.loadAd()
    }
}
