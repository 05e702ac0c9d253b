/*
 * Decides whether a notification of this push type may be shown now, and stores push, click and
 * supplement state in MMKV. execute gets the strategy for the source and runs it through a series
 * of gates: a 10-minute gap across all channels, a same-channel interval, an install-day
 * threshold, the screen status, a daily time window, and a per-strategy show expiry. It returns
 * true only when every gate passes, and in that case it also creates the notification channel. The
 * supplement helpers compare the stored last-push time, last-click time and lock flag to decide
 * whether to resend. suppleMute posts a low-importance copy of a push.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import java.util.concurrent.TimeUnit

open class BaseImpl : IPush {

    /**
     * Assigned only by execute when it returns true, so it holds the manager for that strategy's
     * channel.
     */
    open var mNotificationManager: NotificationManager? = null

    override val pushType: PushType
        get() = PushType.None

    override fun onClick(activity: Activity, intent: Intent) {

    }

    /**
     * 默认父类执行此处，子类可以复写进行个性化处理
     */
    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        val ployEntity = getPloy(source)
        val now = NetTime.timeMillis
        if (ployEntity == null) {

            // 无可用策略时，检查当前时间段内的策略是否需要补发
            var fitResult: PloyEntity? = null
            // Only subclasses that return true here look up the in-time strategy; the pair's first
            // element is false either way, and the second carries that strategy or null.
            if (isNeedCheckSupple()) {
                fitResult = InPushControl.getPloyInTime(pushType)
                if (fitResult != null && isNeeSupple(fitResult).second) {
                    return Pair(false, fitResult)
                }
            }

            return Pair(false, fitResult)
        }

        // 综合渠道间总频控
        if (now - RetentionPush.lastPushTimeMillis < TimeUnit.MINUTES.toMillis(10)) {
            // 渠道间
            return Pair(false, ployEntity)
        }

        // Measured from the lastPushTime argument, not from the per-strategy stored time checked
        // further down.
        val pushInterval = now - lastPushTime

        //同渠道间频控
        var timePushInterval =
            minMarginDuration().let { if (it == 0L) TimeUnit.MINUTES.toMillis(ployEntity.otherShowExpire.toLong()) else it }

        // If the app was installed today and the window ends less than 4h after install, the
        // interval shrinks to half the remaining time, never below 10 min and never above the
        // normal value. Example: last push at 20:30 with the end at 22:00 gives half of 90 min,
        // which is 45 min; with otherShowExpire at 60 the interval becomes 45 min.
        val mAppFirstTime = (CTX.app as ScanApp).appFirstInstallTime
        val todayStartForNow = DateUtils.getTodayStartTimeMillis(now)
        // endTime is in seconds counted from the day start that DateUtils returns.
        val endTodayTimeForNow = todayStartForNow + ployEntity.endTime * 1000

        //刚安装激活，若今日结束时间离激活不足4个小时，缩短频控间隔
        if (DateUtils.isSameDay(mAppFirstTime, now) && endTodayTimeForNow - mAppFirstTime < TimeUnit.HOURS.toMillis(
                4
            )
        ) {
            // 间隔取剩余时长的一半，不少于10分钟
            timePushInterval = Math.min(
                Math.max(
                    (endTodayTimeForNow - lastPushTime) / 2,
                    TimeUnit.MINUTES.toMillis(10)
                ),
                timePushInterval
            )
        }

        if (pushInterval < timePushInterval
        ) {
            return Pair(false, ployEntity)
        }

        // Holds pushes back until the install-day count reaches the strategy's effectDayth.
        if (ScanApp.installDay(now) < ployEntity.effectDayth) {
            return Pair(false, ployEntity)
        }

        if (!InPushControl.checkScreenStatus(ployEntity.screenStatus, source)) {
            return Pair(false, ployEntity)
        }

        // Uses the strategy's window only when the subclass does not supply its own time. Both
        // bounds are inclusive, and startTime and endTime are seconds after the day start.
        if (!isLocalSetTime()) {
            // 此处对开关中开关时间进行判定
            val todayStart = DateUtils.getTodayStartTimeMillis(now)
            val startTimeMillis = todayStart + ployEntity.startTime * 1000

            val todayEnd = DateUtils.getTodayStartTimeMillis(now)
            val endTimeMillis = todayEnd + ployEntity.endTime * 1000
            if (now < startTimeMillis || now > endTimeMillis) {
                return Pair(false, ployEntity)
            }
        }

        // lastPushTime(id) gives 0 for a push from an earlier day, so the first push of each day
        // always passes this expiry check.
        if (now - lastPushTime(ployEntity.id) < TimeUnit.MINUTES.toMillis(ployEntity.showExpire.toLong())) {
            return Pair(false, ployEntity)
        }
        // The channel is created only after every gate has passed.
        mNotificationManager = createChannel(ployEntity)
        return Pair(true, ployEntity)
    }

    /**
     * On O and above the channel id encodes the light, sound and vibrate flags, so strategies that
     * differ in these get separate channels; below O it only fetches the system service.
     */
    private fun createChannel(item: PloyEntity): NotificationManager? {
        val mNotificationManager: NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = channelId(item)
            mNotificationManager = NotificationUtils.createNotificationChannel(
                CTX.appContext, channelId,
                pushType.functionName,
                NotificationManager.IMPORTANCE_MAX,
                item.needSound == 0,
                item.needVibrate == 1,
                item.lightScreen == 1,
                true
            )
        } else {
            mNotificationManager =
                CTX.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return mNotificationManager
    }

    /**
     * Defaults to false, so base execute never looks for a supplement when no strategy is
     * available.
     */
    open fun isNeedCheckSupple(): Boolean {
        return false
    }


    /**
     * Acts only if the last push of this strategy was not clicked after it was sent and the app is
     * in the background. It clears the wait flag first and copies data into a new bundle, so the
     * caller's bundle is left unchanged. key_status is written after the subPair entries, so it
     * overrides any entry with the same key.
     */
    open fun suppleMute(
        item: PloyEntity,
        notifyInfo: NotificationMessageHelper.NotificationData,
        data: Bundle,
        type: String? = null,
        subPair: Map<String, String>? = null
    ) {
        if (lastPushClickTime() < lastPushTime(item.id) && !CtxActivityManger.isForeground()) {
            setWaitSuppleMute(false)
            val channelIdLow = createChannelLow(item)
            val d = Bundle()
            d.putAll(data)
            d.putString("key_status", "SystemMute")

            val extra = hashMapOf<String, String>()
            subPair?.forEach { entry ->
                extra[entry.key] = entry.value
            }
            extra["key_status"] = "SystemMute"
            val notifyOne = NotificationMessageHelper.buildNormalNotification(
                CTX.appContext,
                pushType,
                notifyInfo,
                d,
                true,
                channelIdLow,
                item,
                false,
                true
            )
            NotificationMessageHelper.notify(
                CTX.appContext,
                pushType,
                notifyOne,
                d,
                item,
                extra,
                true,
                pushType.functionName,
                type ?: "Normal"
            )
        }
    }

    /**
     * Adds "_low" to the base id and creates that channel with low importance on O and above;
     * below O it returns the string without creating anything.
     */
    open fun createChannelLow(item: PloyEntity): String {
        val channelIdLow = channelId(item) + "_low"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(
                CTX.appContext, channelIdLow,
                pushType.functionName,
                NotificationManager.IMPORTANCE_LOW,
                true,
                false,
                item.lightScreen == 1,
                true
            )
        }
        return channelIdLow
    }

    override fun minMarginDuration(): Long {
        return 0L
    }

    override fun clearWait10() {

    }


    /**
     * 获取当前推送类型的策略配置
     */
    override fun getPloy(source: Source): PloyEntity? {
        return InPushControl.getPloyConfig(source, pushType)
    }

    /**
     * 引导进入基础channelId
     */
    fun channelId(item: PloyEntity?): String {
        // Example: for function name X with lightScreen 1, needSound 0 and needVibrate 1, the id
        // is "X_l1_s0_v1"; a null item gives all zeros.
        return "${pushType.functionName}_l${item?.lightScreen ?: 0}_s${item?.needSound ?: 0}_v${item?.needVibrate ?: 0}"
    }

    override fun lastPushClickTime(): Long {
        return MMKVUtils.getLong("Push_last_click_push_time_" + pushType.functionName, true)
    }

    /**
     * The stored time is keyed per type and strategy id, and it counts as 0 once the day changes.
     */
    override fun lastPushTime(id: Int): Long {
        var lastPushTime = MMKVUtils.getLong(
            "Push_last_push_time_" + pushType.functionName + "_" + id, true
        )
        if (!DateUtils.isSameDay(lastPushTime, NetTime.timeMillis)) {
            lastPushTime = 0
        }
        return lastPushTime
    }

    override fun lastPushScreenLock(): Boolean {
        return MMKVUtils.getBoolean("Push_last_push_screen" + pushType.functionName, false, true)
    }

    fun lastSuppleTime(): Long {
        return MMKVUtils.getLong("Push_last_supple_time", true)
    }

    override fun savePushClickTime() {
        MMKVUtils.putLong(
            "Push_last_click_push_time_" + pushType.functionName,
            NetTime.timeMillis,
            true
        )
    }

    fun saveSuppleTime(time: Long = NetTime.timeMillis) {
        MMKVUtils.putLong("Push_last_supple_time", time, true)
    }

    /**
     * Returns true when all of these hold: the last push was unclicked, it was sent while the
     * screen was locked, it came after the app was last opened, the device is now unlocked, and
     * more than 3 min have passed since the last supplement.
     */
    open fun isSuppleCustomPush(item: PloyEntity): Boolean {
        val lastPushScreenLock = lastPushScreenLock()
        val lastPushClickTime = lastPushClickTime()

        val lastPushTime = lastPushTime(item.id)
        val lastSuppleTime = lastSuppleTime()

        val isLock = DeviceUtils.isLock(CTX.appContext)
        val now = NetTime.timeMillis

        return lastPushClickTime < lastPushTime && lastPushScreenLock
                && lastPushTime > CacheControl.openAppTime
                && !isLock
                && now - lastSuppleTime > TimeUnit.MINUTES.toMillis(3)
    }

    /**
     * The first value is the normal push style unless a custom supplement applies, in which case
     * it is false. The second value is true when either a custom supplement or the wait-mute
     * window applies.
     */
    fun isNeeSupple(item: PloyEntity): Pair<Boolean, Boolean> {
        val isNormalPushStyle = ScanApp.flavor.isNormalPushStyle()
        val isSuppleCustomPush = isSuppleCustomPush(item)
        val isNeedSupple = if (isSuppleCustomPush) {
            // 有效补发窗口补发自定义
            false
        } else {
            isNormalPushStyle
        }
        val isWaitSuppleMute = isSuppleCustomPush || waitSuppleMute(item)
        return Pair(isNeedSupple, isWaitSuppleMute)
    }


    /**
     * @param isSupple 是否为补发，补发时记录补发时间
     */
    fun setWaitSuppleMute(isSupple: Boolean) {
        if (isSupple) {
            saveSuppleTime()
        }
        val key = pushType.functionName
        MMKVUtils.putBoolean("Push_Wait_Supple_Mute_$key", isSupple, true)
    }

    override fun isLocalSetTime(): Boolean {
        return false
    }

    /**
     * 存在等待补发静音标记，且距上次推送在30秒到10分钟之间
     */
    fun waitSuppleMute(item: PloyEntity): Boolean {
        val currentTime = NetTime.timeMillis

        // 获取最后一次推送时间
        val lastPushTime = lastPushTime(item.id)

        val interval = currentTime - lastPushTime

        val waitTime = TimeUnit.SECONDS.toMillis(30)

        val key = pushType.functionName
        return MMKVUtils.getBoolean("Push_Wait_Supple_Mute_$key", false, true)
                && interval < TimeUnit.MINUTES.toMillis(10) && interval >= waitTime


    }

    /**
     * The screen flag is saved as true only when the device is locked and the push is not muted.
     * The type-wide key without an id is stamped with the device clock, not NetTime.
     */
    override fun savePushTime(id: Int, isMute: Boolean) {
        val isLock = DeviceUtils.isLock(CTX.appContext)
        MMKVUtils.putLong(
            "Push_last_push_time_" + pushType.functionName + "_" + id,
            NetTime.timeMillis,
            true
        )
        MMKVUtils.putBoolean(
            "Push_last_push_screen" + pushType.functionName,
            isLock && !isMute,
            true
        )
        MMKVUtils.putLong(
            "Push_last_push_time_" + pushType.functionName,
            System.currentTimeMillis(),
            true
        )
    }
}
