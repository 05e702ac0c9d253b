/*
 * Posts a single retention notification of a kind chosen earlier, and reacts when one is tapped.
 * waitNotify records the pending kind and the time of a function use. checkNotify later passes a
 * series of gates, builds the Splash, Complete or Ad notification on channel 10001 and stores the
 * post time in lastPushTimeMillis. The pending kind stays set after posting until reset is called.
 * clear cancels the posted notifications, and onClick posts a RewardUnlock event when the Complete
 * notification is tapped within a minute of the last recorded function use.
 */
package com.evdanor.scanner.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.event.RewardUnlock
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.notify.item.BaseNotification
import com.evdanor.scanner.notify.item.RetentionAd
import com.evdanor.scanner.notify.item.RetentionSplash
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.guide.NoticeConfirmActivity
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import java.util.concurrent.TimeUnit

//挽留通知
object RetentionPush {

    /**
     * Pending kind set by waitNotify; while it is null, checkNotify posts nothing.
     */
    private var waitType: Type? = null
    private var function: String = ""
    private var mNotificationManager: NotificationManager? = null
    /**
     * Read from MMKV when the object is first loaded; the setter writes each new value back so it
     * lasts across launches.
     */
    var lastPushTimeMillis =
        MMKVUtils.getLong(RetentionPush::class.java.simpleName + "_last_push_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("RetentionPush_last_push_time", field, true)
        }
    /**
     * Time of the last waitNotify call with a non-empty function. It stays 0 until then, which
     * keeps onClick's one-minute window closed.
     */
    private var lastFunctionTime: Long = 0L

    private fun createNotificationManagerForMax(context: Context) {
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip
        // creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(
                context,
                "10003",
                "Scan",
                NotificationManager.IMPORTANCE_MAX,
                false,
                false,
                true,
                true
            )
        }
    }

    private fun initNotificationManager(context: Context) {
        // Runs once: the manager and the 10001 channel used by checkNotify are set up only while
        // the manager is still null.
        if (mNotificationManager == null) {
            mNotificationManager = ContextCompat.getSystemService(
                context, NotificationManager::class.java
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationUtils.createNotificationChannel(
                    context,
                    "10001",
                    "Remind",
                    NotificationManager.IMPORTANCE_MAX,
                    false,
                    false,
                    true,
                    true
                )
            }
        }
    }

    fun buildNotificationNormal(
        context: Context,
        pushType: PushType,
        function: String,
        title: String,
        content: String,
        largeIcon: Bitmap? = null,
        actionIcon: Int = -1,
        action: String? = null
    ): NotificationCompat.Builder {
        // The splash screen receives the push type as JSON plus the function name, so it can tell
        // which notification opened the app.
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("key_type", GsonUtils.getGson().toJson(pushType))
            putExtra("key_function", function)
        }
        // Using the type's ordinal as request code keeps one PendingIntent per push type, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same code. Android 12
        // (API 31) and later require a mutability flag, hence FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context,
            pushType.ordinal, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, "10000")
            .setContentText(content)
            .setSmallIcon(AppResources.drawable.ic_notice)
            .setColor(ContextCompat.getColor(context, AppResources.color.c5))
            .setAutoCancel(true)
            .setNumber(1)
            .setContentIntent(pendingIntent)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        largeIcon?.apply {
            builder.setLargeIcon(largeIcon)
        }

        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title)
        }

        // -1 means no action button; when one is given, the button opens the same PendingIntent as
        // the notification body.
        if (actionIcon != -1) {
            builder.addAction(actionIcon, action, pendingIntent)
        }

        return builder
    }

    fun checkNotify() {
        // Gates, in order: notices disallowed for these install sources, the notice confirmation
        // screen already open for them, app-open time never recorded, nothing pending, or
        // notifications turned off. Any one of them ends the call with nothing posted.
        if (!CacheControl.canNotice && InPushControl.isFromDtOrAuraOrOrganic()) {
            return
        }

        if (InPushControl.isFromDtOrAuraOrOrganic() && CtxActivityManger.hasAct(
                NoticeConfirmActivity::class.java.name)
        ) {
            return
        }

        if (CacheControl.openAppTime == 0L) {
            return
        }
        if (waitType == null) {
            return
        }
        // Must run before notify so that mNotificationManager and channel 10001 exist.
        initNotificationManager(CTX.appContext)
        if (!NotificationUtils.checkNotification(CTX.appContext)) {
            return
        }
        EventReport.track("Push_Show_Retention")

        InPushControl.getOrCreateNormalChannel(
            CTX.appContext
        )

        if (waitType == Type.Splash) {
            val notificationType = PushType.RetentionSplash
            EventReport.pushShow(notificationType.functionName)
            val buildNotificationNormal = RetentionSplash(CTX.appContext).createNotification(
                notificationType,
                true,
                "10001"
            )
            if (buildNotificationNormal != null) {
                // The notification id is the type's ordinal, so a later post of the same kind
                // replaces the earlier one, and clear can cancel it by the same id.
                mNotificationManager?.notify(
                    notificationType.ordinal,
                    buildNotificationNormal.second
                )
                // The post time is recorded only when a notification was actually built.
                lastPushTimeMillis = NetTime.getTimeMillis()
            }
        } else if (waitType == Type.Complete) {
            val lastUseFunction = FunctionUseRepository.lastUsedFunction()
            val entranceNames = ScanEntranceManager.entranceNames
            // Entrance name and icon are keyed by the last used function; an unknown function
            // gives an empty title and icon -1.
            val bigText = entranceNames[lastUseFunction] ?: ""

            val notificationType = PushType.RetentionComplete

            val contentTitle = CTX.app.getString(AppResources.string.App_Push27)
            val actionTitle = CTX.app.getString(AppResources.string.App_Push28)
            val notificationData = NotificationMessageHelper.NotificationData(
                title = bigText,
                content = contentTitle,
                btnAction1 = NotificationMessageHelper.BtnAction(
                    actionTitle
                ),
                icon = ScanEntranceManager.entranceIcons[lastUseFunction] ?: -1
            )
            val buildNormalNotification =
                NotificationMessageHelper.buildNormalNotification(
                    CTX.appContext,
                    notificationType,
                    notificationData,
                    channelId = "10001",
                    autoCancel = true
                )

            NotificationMessageHelper.notify(
                CTX.appContext,
                notificationType,
                buildNormalNotification,
            )
            // Unlike the other two branches, the time is recorded without checking the built
            // result.
            lastPushTimeMillis = NetTime.getTimeMillis()
        } else if (waitType == Type.Ad && ScanApp.flavor.isShowAdRetention()) {
            val notificationType = PushType.RetentionAd
            EventReport.pushShow(notificationType.functionName)
            val buildNotificationNormal = RetentionAd(CTX.appContext).createNotification(
                notificationType,
                true,
                "10001"
            )
            if (buildNotificationNormal != null) {
                mNotificationManager?.notify(
                    notificationType.ordinal, buildNotificationNormal.second
                )
                lastPushTimeMillis = NetTime.getTimeMillis()
            }
        }
    }

    /**
     * Cancels by the ordinals of the three retention types; the manager is set up first in case
     * checkNotify never ran.
     */
    fun clear() {
        initNotificationManager(CTX.appContext)
        mNotificationManager?.cancel(PushType.RetentionSplash.ordinal)
        mNotificationManager?.cancel(PushType.RetentionComplete.ordinal)
        mNotificationManager?.cancel(PushType.RetentionAd.ordinal)
    }

    fun isFromRetention(pushType: PushType?): Boolean {
        return (pushType == PushType.RetentionAd) || (pushType == PushType.RetentionComplete)
                || (pushType == PushType.RetentionSplash)
    }

    fun isShowSplashAd(pushType: PushType?): Boolean {
        // False only for RetentionSplash and RetentionAd; null, non-retention types and
        // RetentionComplete return true.
        return pushType == null || !isFromRetention(pushType) || pushType == PushType.RetentionComplete
    }

    fun onClick(pushType: PushType?) {
        if (pushType != null && pushType.ordinal == PushType.RetentionComplete.ordinal) {
            // Example: with a function recorded at time t, a tap at t + 59 s passes the 60,000 ms
            // check, while a tap at t + 61 s posts nothing.
            if (NetTime.getTimeMillis() - lastFunctionTime < TimeUnit.MINUTES.toMillis(1L)) {
                val rewardUnlock = RewardUnlock()
                (FlowBusStoreOwner.getEventBusCore() as EventBusCore).postEvent(
                    rewardUnlock, RewardUnlock::class.java.name
                )
            }
        }

    }

    fun reset() {
        waitType = null
    }

    /**
     * Overwrites any pending kind. The function time is refreshed only for a non-empty function
     * name, so a call without one keeps the older time.
     */
    fun waitNotify(type: Type, function: String = "") {
        RetentionPush.waitType = type
        RetentionPush.function = function
        if (!TextUtils.isEmpty(function)) {
            lastFunctionTime = NetTime.getTimeMillis()
        }
    }

    enum class Type {
        Splash, Complete, Ad
    }
}
