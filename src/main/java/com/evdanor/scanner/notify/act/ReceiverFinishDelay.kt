/*
 * Finishes the hosting push activity after a 300 millisecond suspending delay; the scope argument
 * is not used.
 */
package com.evdanor.scanner.notify.act

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ReceiverFinishDelay(private val activity: BasePushActivity) {
    suspend operator fun invoke(scope: CoroutineScope){
        delay(300)
        activity.finish()
    }
}
