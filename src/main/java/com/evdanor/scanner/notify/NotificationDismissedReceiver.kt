/*
 * Receives the broadcast sent when a notification is dismissed and passes its id, or 0 when
 * absent, to NotificationMessageHelper.checkReset.
 */
package com.evdanor.scanner.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationId =
            intent?.getIntExtra("${context?.packageName}.notificationId", 0) ?: 0
        NotificationMessageHelper.checkReset(notificationId)
    }
}
