/*
 * Checks location and notification permission state and builds settings intents for this app's
 * package. Each method stands alone and keeps no state. The intents are only built here, so
 * callers must launch them.
 */
package com.evdanor.scanner.ui.weather

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    fun checkLocation(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * True when coarse location is not granted and no rationale would be shown, as after the user
     * blocks further prompts. The rationale check also returns false before the first request, so
     * that case reports true too.
     */
    fun checkDenyLocation(activity: Activity): Boolean{
        return PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) &&  !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    fun checkNotification(context: Context): Boolean {
        val mNotificationManager = NotificationManagerCompat.from(context)
        val isEnabled = mNotificationManager.areNotificationsEnabled()
        // When notifications are off for the whole app, the method returns before any channel is
        // read.
        if(!isEnabled){
            return false
        }
        // A single blocked channel counts as notifications being off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. With no channels the loop is skipped and the
            // method returns true.
            val iterator = mNotificationManager.notificationChannels.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
        }

        return true
    }

    fun intentIgnoringBattery(context: Context): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The package URI points the settings screen at this app.
        intent.data = Uri.parse("package:" + context.packageName)
        return intent
    }

    fun intentOpenAppSettings(context: Context): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + context.packageName)
        return intent
    }
}
