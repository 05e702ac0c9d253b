/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. Each incoming message is reduced to
 * a string map. A non-empty map triggers an event report for "FCMPush" pushes, a float window
 * visibility check and an in-app notify tagged with the sub type. A notification object is then
 * filled from raw bundle keys if it is absent. New tokens are sent to the user and event-report
 * services.
 */
package com.evdanor.scanner.notify

import androidx.collection.ArrayMap

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.UserControl

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Build the data map from the bundle, skipping reserved keys
        var builtData: Map<String, String>? = null
        if (message.data == null) {
            val dataMap = ArrayMap<String, String>()
            for (key in message.bundle.keySet()) {
                val value = message.bundle[key]
                if (value is String) {
                    // Only string values are kept, and only under keys outside the transport's own
                    // fields, so payload keys such as "push_type" survive while routing metadata
                    // is dropped.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && key != "from"
                        && key != "message_type"
                        && key != "collapse_key") {
                        dataMap[key] = value
                    }
                }
            }
            builtData = dataMap
        }
        // A map built from the bundle wins when present; otherwise the message's own data map is
        // used.
        val mergedData = builtData ?: message.data
        if (mergedData.isNotEmpty()) {
            message.data.toString()
            val push_type = mergedData["push_type"]
            val sub_type = mergedData["sub_type"]
            if (push_type == "FCMPush") {
                EventReport.nowPost()
            }
            FloatWindowControl.checkAndUpdateVisibility(applicationContext)
            InPushControl.notify(Source.FCM, sub_type)
        }
        // Build the notification from the bundle's gcm.n.* keys
        if (message.notification == null && message.bundle.keySet().any { it.startsWith("gcm.n.") }) {
            message.notification = RemoteMessage.Notification(
                message.bundle.getString("gcm.n.title"),
                message.bundle.getString("gcm.n.body")
            )
        }
    }

    override fun onNewToken(token: String) {
        UserControl.postFCMToken(token)
        EventReport.updateServerUninstallToken(applicationContext, token)
    }
}
