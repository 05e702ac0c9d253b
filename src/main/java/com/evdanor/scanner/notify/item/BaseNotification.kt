/*
 * Turns a subclass's layout variants and extras into a posted notification. showNotification runs
 * createNotification on the calling thread, which collects the views, picks the collapsed layout
 * by device and API level, merges the extras, makes sure the channel exists and has
 * NotificationHelper build the Notification. The notify call is then posted to the main thread.
 * Subclasses supply only views, extras and the target activity class.
 */
package com.evdanor.scanner.notify.item

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationHelper
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.utils.DeviceUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseNotification(private val context: Context) {


    /**
     * reportId defaults to the push type's function name and, with subPair, goes only to
     * NotificationHelper.notify; style goes both there and into the extras.
     */
    fun showNotification(
        pushType: PushType,
        autoCancel: Boolean = true,
        channelId: String,
        ploy: PloyEntity?,
        reportId: String = pushType.functionName,
        bundle: Bundle? = null,
        subPair: MutableMap<String, String>? = null,
        style: String = "Normal"
    ) {
        // 推送样式
        val (exDataBundle, notification) = createNotification(
            pushType,
            autoCancel = autoCancel,
            ploy = ploy,
            channelId = channelId,
            bundle = bundle,
            style = style
        )
        // GlobalScope ties the post to no lifecycle, and showNotification returns before it runs.
        GlobalScope.launch(Dispatchers.Main) {
            NotificationHelper.notify(
                context,
                pushType,
                notification,
                getActivityClass(),
                exDataBundle,
                ploy,
                reportId = reportId,
                subPair = subPair,
                style = style
            )
        }

    }

    // 通知样式
    open fun createNotification(
        pushType: PushType,
        autoCancel: Boolean,
        channelId: String = "10000",
        ploy: PloyEntity? = null,
        bundle: Bundle? = null,
        style: String = "Normal"
    ): Pair<Bundle, Notification> {

        // Always built, even when another variant is chosen, because buildNotification also
        // receives it as a separate argument.
        val norRemoteViews = getNorRemoteViews()

        // The isXiaoMiDevice check comes first, so such a device on API 33 still gets the 64
        // layout; other devices get the normal views on API 29 or 30 and the 31 variant from API
        // 31.
        val remoteViews = if (DeviceUtils.isXiaoMiDevice() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            get64RemoteViews()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            get31NorRemoteViews()
        } else {
            norRemoteViews
        }

        // Heads-up views exist only from API 31; below that null is passed.
        val headRemoteViews = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getHeadRemoteViews()
        } else {
            null
        }

        val exDataBundle = getExDataBundle()  // 页面参数
        // Caller keys override same-named subclass keys, and Style is written last, so it
        // overrides any Style in the caller's bundle.
        if (bundle != null) {
            exDataBundle.putAll(bundle)
        }
        exDataBundle.putString("Style", style)
        val notificationUtils = NotificationUtils

        // A missing channel is created named after the push type, with high importance and sound,
        // but no vibration or lights; an existing one is left as it is.
        if (!notificationUtils.isNotificationChannelCreated(context, channelId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationUtils.createNotificationChannel(
                context, channelId, pushType.functionName, NotificationManager.IMPORTANCE_HIGH,
                isMute = false, isVibrate = false, enableLights = false
            )
        }


        val buildNotification = NotificationHelper.buildNotification(
            context,
            headRemoteViews,
            remoteViews,
            norRemoteViews,
            pushType,
            exDataBundle,
            autoCancel,
            getActivityClass(),
            channelId,
            ploy
        )
        return Pair(exDataBundle, buildNotification)
    }

    abstract fun getNorRemoteViews(): RemoteViews

    abstract fun getHeadRemoteViews(): RemoteViews

    abstract fun get64RemoteViews(): RemoteViews
    abstract fun get31NorRemoteViews(): RemoteViews

    abstract fun getExDataBundle(): Bundle

    abstract fun getActivityClass(): Class<out Activity>?

}
