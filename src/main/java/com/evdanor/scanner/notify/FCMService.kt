package com.evdanor.scanner.notify

import android.net.Uri
import android.text.TextUtils

import androidx.collection.ArrayMap

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.o_2
import com.google.firebase.messaging.q_2
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.UserControl

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Build the data map from the bundle, skipping reserved keys
        if (message.data == null) {
            val dataMap = ArrayMap<String, String>()
            for (key in message.bundle.keySet()) {
                val value = message.bundle[key]
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && key != "from"
                        && key != "message_type"
                        && key != "collapse_key") {
                        dataMap[key] = value
                    }
                }
            }
            message.data = dataMap
        }
        val mergedData = message.data
        // An empty data map skips the event report, the float window update and the in-app push
        // entirely.
        if (mergedData.isNotEmpty()) {
            message.data.toString()
            val push_type = mergedData["push_type"]
            val sub_type = mergedData["sub_type"]
            // Only "FCMPush" triggers the immediate event post. Other push types still refresh the
            // float window and notify.
            if (push_type == "FCMPush") {
                EventReport.nowPost()
            }
            FloatWindowControl.checkAndUpdateVisibility(applicationContext)
            // sub_type may be null when the payload lacks it.
            InPushControl.notify(Source.FCM, sub_type)
        }
        // Build the notification from the bundle's gcm.n.* keys
        if (message.notification == null && o_2.v(message.bundle)) {
            val content = q_2.u
            val showTask = o_2(message.bundle)
            val notification = q_2(0)
            showTask.t("gcm.n.title")
            showTask.q("gcm.n.title")
            val titleArgs = showTask.n("gcm.n.title")
            run {
                val args = titleArgs
                if (args != null) {
                    val strArr = arrayOfNulls<String>(args.size)
                    args.indices.forEach {
                        strArr[it] = "${args[it]}"
                    }
                }
            }
            var str2: String?
            showTask.t("gcm.n.body")
            showTask.q("gcm.n.body")
            val bodyArgs = showTask.n("gcm.n.body")
            run {
                val args = bodyArgs
                if (args != null) {
                    val strArr = arrayOfNulls<String>(args.size)
                    (0 until args.size).forEach {
                        strArr[it] = "${args[it]}"
                    }
                }
            }
            showTask.t("gcm.n.icon")
                // "gcm.n.sound2" takes precedence, and "gcm.n.sound" is read only when it is
                // empty.
                if (TextUtils.isEmpty(showTask.t("gcm.n.sound2"))) {
                    showTask.t("gcm.n.sound")
                }
                showTask.t("gcm.n.tag")
                showTask.t("gcm.n.color")
                showTask.t("gcm.n.click_action")
                showTask.t("gcm.n.android_channel_id")
                // "gcm.n.link_android" takes precedence over "gcm.n.link".
                str2 = showTask.t("gcm.n.link_android")
                if (TextUtils.isEmpty(str2)) {
                    str2 = showTask.t("gcm.n.link")
                }
                // Uri.parse is called only for a non-empty link.
                if (!TextUtils.isEmpty(str2)) {
                    Uri.parse(str2)
                }
                showTask.t("gcm.n.image")
                showTask.t("gcm.n.ticker")
                showTask.j("gcm.n.notification_priority")
                showTask.j("gcm.n.visibility")
                showTask.j("gcm.n.notification_count")
                showTask.h("gcm.n.sticky")
                showTask.h("gcm.n.local_only")
                showTask.h("gcm.n.default_sound")
                showTask.h("gcm.n.default_vibrate_timings")
                showTask.h("gcm.n.default_light_settings")
                showTask.r()
                showTask.m()
                showTask.u()
            // After this, message.notification is non-null, so a second call skips this block.
            message.notification = notification
        }
    }

    override fun onNewToken(token: String) {
        // The same token goes to both the user service and the uninstall-tracking report.
        UserControl.postFCMToken(token)
        EventReport.updateServerUninstallToken(applicationContext, token)
    }
}
