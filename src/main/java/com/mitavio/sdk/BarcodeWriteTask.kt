/*
 * Handles a load error by launching a reload on the main dispatcher when the loader allows it, and
 * returns whether it did.
 */
package com.mitavio.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BarcodeWriteTask(val loader: AdLoader2) {
    fun onError(errorCode: Int): Boolean {
        // Error code 22 is never retried, even with both flags set.
        if (this.loader.autoReload && this.loader.enabled && errorCode != 22) {
            GlobalScope.launch(Dispatchers.Main, block = ReadyNotifyLambda(loader, null))
            return true
        }
        return false
    }
}
