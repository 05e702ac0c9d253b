/*
 * Checks whether the user can currently see this app's notifications, creates notification
 * channels only when they are missing, and leads the user to grant notification permission or open
 * the system notification settings. NotificationHelper.notify relies on checkNotification to skip
 * posting. The settings helper remembers a permanent permission denial in MMKV, so later calls
 * skip the permission request and go straight to the settings screen.
 */
package com.evdanor.scanner.notify

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.MMKVUtils

object NotificationUtils {

    /**
     * The app-level switch is checked first. From Android 8 on, one channel that is not blocked is
     * enough: channels of [NONE, DEFAULT] give true and [NONE] gives false.
     */
    fun checkNotification(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no channels at all, none over an empty list yields true, so an app that has not
            // created a channel yet counts as enabled.
            if (notificationManagerCompat.notificationChannels.isEmpty()) {
                return notificationManagerCompat.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
            }

            // 使用任何通知通道检查是否启用了通知
            return notificationManagerCompat.notificationChannels.any { it.importance != NotificationManager.IMPORTANCE_NONE }
        }

        return true
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int,
        isMute: Boolean,
        isVibrate: Boolean = false,
        enableLights: Boolean = true,
        isShowBadge: Boolean = true,
    ): NotificationManager {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var hasChannel: NotificationChannel?
        try {
            hasChannel = notificationManager.getNotificationChannel(channelId)

        } catch (e: Exception) {
            hasChannel = null
        }
        // An existing channel is left untouched, so the importance, sound and light arguments only
        // take effect the first time a channel id is created.
        if (hasChannel == null) {
            val channel = NotificationChannel(channelId, channelName, importance)
            // A null sound makes the channel silent. Without isMute the system default sound
            // stays.
            if (isMute) {
                channel.setSound(null, null)
            }
            // 是否支持震动
            channel.enableVibration(isVibrate)
            //是否支持闪光灯
            channel.enableLights(enableLights)
            //是否显示角标
            channel.setShowBadge(isShowBadge)
            notificationManager.createNotificationChannel(channel)
        }
        // The manager is returned so callers can post on the channel right away.
        return notificationManager
    }


    fun isNotificationChannelCreated(context: Context, channelId: String): Boolean {
        // Channels do not exist before Android 8, so the check always passes there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.getNotificationChannel(channelId) != null
    }


    fun notificationSetting(context: Activity, gotoOut: (() -> Unit)? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag is set only after a denial that XXPermissions reports as permanent, and
            // from then on this branch is skipped.
            val never = MMKVUtils.getBoolean("notificationSetting_never", false)
            if (!never) {
                XXPermissions.with(context)
                    .permission(Permission.POST_NOTIFICATIONS)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            // Storing the never value sends every later call to the settings
                            // screen instead of requesting the permission again.
                            MMKVUtils.putBoolean("notificationSetting_never", never)
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            EventReport.reportNotifyOpen()
                        }
                    })
                // The permission path returns without opening settings and without calling
                // gotoOut.
                return
            }
        }

        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            // Before Android 8 there is no Settings constant for this screen, so the action string
            // and the app_package and app_uid extras are written out literally.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo!!.uid)
        }
        // NEW_TASK lets the system settings screen start in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        // Runs only after the settings screen has been launched, never after a permission request.
        gotoOut?.invoke()
    }
}
