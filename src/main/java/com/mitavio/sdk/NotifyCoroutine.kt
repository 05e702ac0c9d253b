/*
 * Runnable that passes an ad instance's report to its callback, if one is set.
 */
package com.mitavio.sdk

internal class NotifyCoroutine(
    private val adInstance: AdInstance
) : Runnable {
    override fun run() {
        adInstance.callback?.onReport(adInstance.adReport)
    }
}
