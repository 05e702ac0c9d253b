/*
 * Decides whether to post a local reminder notification and which kind, then routes the tap on
 * that notification back into the app. notify() runs a series of early-return gates: the
 * user-source check, app in background for ten minutes, notifications allowed, screen unlocked,
 * and the hour of day. Only then does it launch a coroutine that tries dealWakeUp, then
 * dealRecommend, and falls back to dealVerUpdate only when neither posted. Both builders share
 * mNotificationManager, which notify() sets first, and per-type last-push times kept in MMKV. Taps
 * open SplashActivity with the type and function as extras, and onClick turns those extras into a
 * GotoFunction event.
 */
package com.evdanor.scanner.notify

import android.app.Activity
import android.app.Notification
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
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.event.GotoFunction
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.notify.item.VerUpdatePush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.repository.VersionRepository
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import coroutine.AppScope as HotAdapterInitializer
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PushControl {
    val TAG: String = "ScanPush"

    private var mNotificationManager: NotificationManager? = null

    /**
     * Reads and writes go to the same MMKV entry, because javaClass.simpleName of this object is
     * PushControl. Each assignment is written to storage straight away, so the value survives a
     * process restart.
     */
    var lastPushTimeMillis: Long = MMKVUtils.getLong(javaClass.simpleName + "_last_push_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("PushControl_last_push_time", field, true)
        }

    /**
     * This flag lives only in memory, so the version notice is posted at most once per process. It
     * resets when the app process restarts.
     */
    private var isPushedVersionUpdate = false

    /**
     * Each PushType keeps its own timestamp, keyed by its ordinal. This is what limits WakeUp and
     * Recommend to one post per day each.
     */
    private fun lastPushTime(id: Int) = MMKVUtils.getLong("Push_last_push_time_" + id, true)

    fun savePushTime(id: Int, time: Long) {
        MMKVUtils.putLong("Push_last_push_time_" + id, time, true)
    }

    fun notify(context: Context) {
        // Reminders go ahead if canNotice is set, or if the user's media source is not one of the
        // two checked in isFromDtOrAura.
        if (CacheControl.canNotice || !isFromDtOrAura()) {
            //判断是否是前台
            if (CtxActivityManger.isForeground(true)) return

            //没有打开过app
            if (CacheControl.openAppTime == 0L && (CacheControl.lastShowSplashTime == 0L || InPushControl.isFromDtOrAuraOrOrganic() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
                return
            }

            //切换到后台有10分钟
            if (NetTime.getTimeMillis() - CacheControl.backgroundTime < TimeUnit.MINUTES.toMillis(10)) return

            //没有开启通知的不推送
            if (!NotificationUtils.checkNotification(context)) {
                return
            }

            //设备上锁的状态
            if (DeviceUtils.isLock(context)) {
                return
            }

            val currentDate = Date(NetTime.getTimeMillis())

            val hour = DateUtils.getHour2(currentDate)

            // Together with the narrower windows inside dealWakeUp (7–12) and dealRecommend
            // (14–20), this outer window decides which builder can fire at a given hour.
            if (hour < 7 || hour > 23) return

            // The channel is created inside the coroutine before any builder runs. The builders
            // post through mNotificationManager with ?., so a null manager would drop the notice
            // without an error.
            HotAdapterInitializer.launch {
                mNotificationManager = createNormalChannel(context)
                //唤醒类
                val pushResult = dealWakeUp(context)
                        ?: dealRecommend(context)//推荐类

                if (pushResult != null) {
                    lastPushTimeMillis = NetTime.getTimeMillis()
                } else {
                    //检测新版本类的推送放在最后一类,并且上面类没有推送才会执行
                    dealVerUpdate(PushType.Update, context, DateUtils.isSameDay(System.currentTimeMillis(), CacheControl.lastPushVersionCheckVerTime))
                }
            }
        }
    }

    private fun isFromDtOrAura(): Boolean =
            CacheControl.userMediaSource.equals("onedigitalturbine_int", false)
                    || CacheControl.userMediaSource.equals("aura_int", false)

    suspend fun dealVerUpdate(type: PushType, context: Context, isCheckCache: Boolean = false): Boolean {
        // A network check is allowed once per calendar day. A cached read (isCheckCache) bypasses
        // this limit.
        if (DateUtils.isSameDay(System.currentTimeMillis(), CacheControl.lastPushVersionCheckVerTime) && !isCheckCache) {
            return false
        }

        if (isPushedVersionUpdate) return false

        val versionRepository = VersionRepository()

        val versionResp = if (isCheckCache)
            versionRepository.getCheckVersionCache() else run {
            // The timestamp is stored before the request is made, so a failed request still counts
            // as today's check.
            CacheControl.lastPushVersionCheckVerTime = System.currentTimeMillis()
            versionRepository.checkVersion()
        }

        if (versionResp?.hasNewVersion() == true && versionResp.version != null) {
            // Despite its name, isIgnore is true when the notice should be shown. That means a
            // forced update, or an optional one that the user has not marked as ignored for this
            // innerVersion.
            val isIgnore =
                    if (versionResp.version.isNotForce() && versionRepository.isVersionIgnore(versionResp.version.innerVersion.toString())) {
                        versionResp.version.innerVersion
                        false
                    } else {
                        true
                    }
            if (isIgnore == true) {
                VerUpdatePush(context, versionResp.version).run {
                    withContext(Dispatchers.Main) {
                        // Forced updates go on the "10002" channel and optional ones on "10000".
                        // Both use type.ordinal as the notification id, so a new post replaces the
                        // previous version notice.
                        if (versionResp.version.isForce()) {
                            createNotification(type, false, "10002").apply {
                                createResidentChannel(context).notify(type.ordinal, second)
                            }
                        } else {
                            createNotification(type, false, "10000").apply {
                                createNormalChannel(context).notify(type.ordinal, second)
                            }
                        }
                        isPushedVersionUpdate = true
                    }
                }
            }
            // The result is true only when a notice was posted. Returning false here also covers
            // an optional version that the user chose to ignore.
            return isIgnore
        } else {
            withContext(Dispatchers.Main) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(type.ordinal)
            }
            return false
        }
    }

    private fun dealRecommend(ctx: Context): PushType? {
        val currentDate = Date(NetTime.getTimeMillis())

        val hour = DateUtils.getHour2(currentDate)

        if (hour < 14 || hour > 20) return null

        if (DateUtils.isSameDay(lastPushTime(PushType.Recommend.ordinal), NetTime.getTimeMillis())) return null

        val key = ArrayList(ScanEntranceManager.entranceNames.keys)
        val repository = FunctionUseRepository
        val isUsed = repository.isUsed()
        if (!isUsed) {
            // This rotates through the entrance keys across days. indexOf returns -1 when nothing
            // is stored yet, which gives index 0. With 5 keys and the stored key at index 4,
            // (4+1)%5 picks index 0 again. The modulo assumes at least one entrance exists.
            val function = key[((key.indexOf(MMKVUtils.getString("dealRecommend_function")) + 1) % key.size)]
            //没有使用过本工具
            val percent = Random().nextInt(10) + 85
            val functionTitle = ScanEntranceManager.entranceNames[function]
                    ?: ""
            buildNotificationNormal(ctx, PushType.Recommend, function,
                    functionTitle,
                    ctx.getString(R.string.App_Push24, percent.toString(), functionTitle),
                    ScanEntranceManager.entranceIcons[function]?.let {
                        BitmapUtils.drawableToBitmap(ctx.getDrawable(it))
                    },
                    R.drawable.ic_notice,
                    ctx.getString(R.string.App_Push25)).run {
                mNotificationManager?.notify(PushType.Recommend.ordinal, build())
            }
            EventReport.pushShow("Recommend")
            savePushTime(PushType.Recommend.ordinal, NetTime.getTimeMillis())
            // Only this branch stores the rotation key, so the next user who has not used a tool
            // gets the entrance after this one.
            MMKVUtils.putString("dealRecommend_function", function)
        } else {
            //使用过本工具
            val usedFunction = repository.lastUsedFunction()
            // Suggests the entrance that follows the last used one. If that function is not among
            // the keys, indexOf gives -1 and key[0] is chosen.
            val index = (key.indexOf(usedFunction) + 1) % key.size
            val pushFunction = key[index]
            val pushTitle = ScanEntranceManager.entranceNames[pushFunction] ?: ""
            val functionTitle = ScanEntranceManager.entranceNames[usedFunction]
                    ?: ""
            buildNotificationNormal(ctx, PushType.Recommend, pushFunction,
                    pushTitle,
                    ctx.getString(R.string.App_Push26, functionTitle),
                    ScanEntranceManager.entranceIcons[pushFunction]?.let {
                        BitmapUtils.drawableToBitmap(ctx.getDrawable(it))
                    },
                    R.drawable.ic_notice,
                    ctx.getString(R.string.App_Push25)).run {
                mNotificationManager?.notify(PushType.Recommend.ordinal, build())
            }
            EventReport.pushShow("Recommend")

            savePushTime(PushType.Recommend.ordinal, NetTime.getTimeMillis())
        }
        return PushType.Recommend
    }

    private fun dealWakeUp(ctx: Context): PushType? {
        val currentDate = Date(NetTime.getTimeMillis())

        val hour = DateUtils.getHour2(currentDate)

        if (hour < 7 || hour > 12) return null

        //推送类型没有过
        if (DateUtils.isSameDay(lastPushTime(PushType.WakeUp.ordinal), NetTime.getTimeMillis())) return null

        val repository = FunctionUseRepository
        val isUsed = repository.isUsed()
        if (!isUsed) {
            //没有使用过本工具
            //天数
            val days = DateUtils.getDiffDay(NetTime.getTimeMillis(), (CTX.app as ScanApp).appFirstInstallTime) + 1
            buildNotificationNormal(ctx, PushType.WakeUp, "",
                    ctx.getString(R.string.App_Push21),
                    ctx.getString(R.string.App_Push19, days.toString()),
                    BitmapUtils.drawableToBitmap(ctx.getDrawable(R.drawable.ic_logo)),
                    R.drawable.ic_notice,
                    ctx.getString(R.string.App_Push2)).run {
                mNotificationManager?.notify(PushType.WakeUp.ordinal, build())
            }
            EventReport.pushShow("WakeUp")
            savePushTime(PushType.WakeUp.ordinal, NetTime.getTimeMillis())
        } else {
            //使用过本工具
            val usedFunction = repository.lastUsedFunction()
            // Users who have used a tool are reminded of the last one they used, with its entrance
            // name and icon. When an entry is missing, the title is empty and the large icon is
            // null.
            buildNotificationNormal(ctx, PushType.WakeUp, usedFunction,
                    ScanEntranceManager.entranceNames[usedFunction] ?: "",
                    ctx.getString(R.string.App_Push22),
                    ScanEntranceManager.entranceIcons[usedFunction]?.let {
                        BitmapUtils.drawableToBitmap(ctx.getDrawable(it))
                    },
                    R.drawable.ic_notice,
                    ctx.getString(R.string.App_Push23)).run {
                mNotificationManager?.notify(PushType.WakeUp.ordinal, build())
            }
            EventReport.pushShow("WakeUp")
            savePushTime(PushType.WakeUp.ordinal, NetTime.getTimeMillis())
        }
        return PushType.WakeUp
    }

    fun buildNotificationNormal(context: Context, type: PushType, function: String, title: String, content: String, largeIcon: Bitmap? = null, actionIcon: Int = -1, action: String? = null): NotificationCompat.Builder {
        val intent = Intent(context, SplashActivity::class.java)
        // The enum is stored as JSON so onClick can read it back with Gson. key_function tells the
        // app which entrance to open.
        intent.putExtra("key_type", GsonUtils.getGson().toJson(type))
        intent.putExtra("key_function", function)

        val icon = R.drawable.ic_notice

        // Using the type ordinal as the request code keeps one PendingIntent per type.
        // FLAG_UPDATE_CURRENT makes a later post of the same type replace the old extras. Android
        // S and above require a mutability flag, hence FLAG_IMMUTABLE there.
        val pendingIntent = PendingIntent.getActivity(context, type.ordinal, intent,  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        })
        // The channel id "10000" matches the one registered in createNormalChannel. The
        // notification is not shown as intended on O and above unless that channel exists first.
        return NotificationCompat.Builder(context, "10000")
                .setContentText(content)
                .setSmallIcon(icon)
                .setColor(ContextCompat.getColor(context, R.color.c5))
                .setAutoCancel(true)
                .setNumber(1)
                .setContentIntent(pendingIntent)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .apply {
                    largeIcon?.let {
                        setLargeIcon(it)
                    }

                    if (!TextUtils.isEmpty(title)) {
                        setContentTitle(title)
                    }

                    // -1 means no action button. Every caller in this object passes
                    // R.drawable.ic_notice, so their notices each get a button that fires the same
                    // PendingIntent as the content.
                    if (actionIcon != -1) {
                        addAction(actionIcon, action, pendingIntent)
                    }
                }
    }

    private fun createNormalChannel(context: Context): NotificationManager {
        // Channels exist only on Android O and above. Older versions just use the system
        // NotificationManager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(context, "10000", "Normal", NotificationManager.IMPORTANCE_HIGH, false)
        } else {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    private fun createResidentChannel(context: Context): NotificationManager {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(context, "10002", "Version", NotificationManager.IMPORTANCE_HIGH, false)
        } else {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    fun onClick(activity: Activity, intent: Intent) {
        activity.run {
            val typeStr = intent.getStringExtra("key_type")
            // An intent without key_type yields null here, and the method returns without doing
            // anything.
            val type = GsonUtils.getGson().fromJson<PushType>(typeStr, object : TypeToken<PushType>() {}.type)
            type ?: return
            val functionName = intent.getStringExtra("key_function")
            when (type) {
                // Only WakeUp and Recommend taps move to a function screen. The event is keyed by
                // the GotoFunction class name, and a missing function becomes an empty string.
                PushType.WakeUp, PushType.Recommend -> (FlowBusStoreOwner.getEventBusCore() as EventBusCore).postEvent(GotoFunction(functionName ?: ""), GotoFunction::class.java.name)
                else -> {

                }
            }
            // Blanking the extra makes the Gson parse return null next time, so handling the same
            // intent again, for example after the activity is recreated, does not post a second
            // event.
            intent.putExtra("key_type", "")
        }
    }

    /**
     * Removes only the WakeUp and Recommend notices. A version notice stays until dealVerUpdate
     * cancels it.
     */
    fun clear() {
        mNotificationManager = createNormalChannel(CTX.appContext)
        mNotificationManager?.cancel(PushType.WakeUp.ordinal)
        mNotificationManager?.cancel(PushType.Recommend.ordinal)
    }
}
