/*
 * Decides whether to show a local push, and which one, from a list of PloyEntity policies fetched
 * from the server and cached in MMKV. notify runs a chain of guards and then starts a coroutine.
 * The coroutine refreshes the policy list through checkPloyConfig and walks the impls in priority
 * order until one reports it was shown; if none is shown, it falls back to a version-update
 * notification. The impls call back into getPloyConfig, getPloyInTime, additionalHang and the
 * hang/act timestamps to apply time windows, screen state and day intervals. Persisted state
 * (policy list, its update time, last push time, per-type hang/act times) is written through on
 * every assignment, and isDealing keeps a second notify from starting while one is still running.
 */
package com.evdanor.scanner.notify

import coroutine.AppScope as HotAdapterInitializer
import com.evdanor.scanner.network.requestNetData
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.network.entity.resp.PushPloyResp
import com.evdanor.scanner.notify.impl.BanknotesInfoImpl
import com.evdanor.scanner.notify.impl.BaseImpl
import com.evdanor.scanner.notify.impl.CoinInfoImpl
import com.evdanor.scanner.notify.impl.CouponsInfoImpl
import com.evdanor.scanner.notify.impl.ExitAppImpl
import com.evdanor.scanner.notify.impl.LockActImpl
import com.evdanor.scanner.notify.impl.RecommendImpl
import com.evdanor.scanner.notify.impl.WakeupImpl
import com.evdanor.scanner.notify.impl.WeatherEveningImpl
import com.evdanor.scanner.notify.impl.WeatherMorningImpl
import com.evdanor.scanner.notify.item.VerUpdatePush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.VersionRepository
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

object InPushControl {
    const val TAG = "ScanNotifyPush"
    /**
     * Set on the calling thread just before the coroutine launches and cleared in its finally
     * block, so a notify that arrives during that time returns early.
     */
    private var isDealing = false

    /**
     * Falls back to an empty list when nothing is stored. simpleName resolves to InPushControl, so
     * this key matches the literal key in setPloyConfig. Every replacement goes through
     * setPloyConfig so memory and storage stay in step.
     */
    private var ployConfig: ArrayList<PloyEntity> = MMKVUtils.loadObject(
        "${InPushControl::class.java.simpleName}_ploy_config",
        object : TypeToken<ArrayList<PloyEntity>>() {}, true
    ) {
        ArrayList()
    }


    /**
     * Maps PushType.functionName to the millis when that type last showed its hang/act form; a
     * type never recorded reads as 0 through getLastShowHangOrActTime.
     */
    private var lastShowHangOrAct: HashMap<String, Long> = MMKVUtils.loadObject(
        "${InPushControl::class.java.simpleName}_last_show_hang_act",
        object : TypeToken<java.util.HashMap<String, Long>>() {}
    ) {
        HashMap()
    }

    /**
     * notify resets this to 0 when it is not on the same day as now, so on the first push of a day
     * the impls receive 0. Each assignment is written to MMKV by the setter.
     */
    var lastPushTimeMillis: Long = MMKVUtils.getLong(
        "${InPushControl::class.java.simpleName}_last_push_time",
        true
    )
        set(value) {
            field = value
            MMKVUtils.putLong("InPushControl_last_push_time", field, true)
        }


    /**
     * Stamped only after a non-empty server list is saved; while the list is non-empty,
     * checkPloyConfig skips the network for 6 hours after this time.
     */
    var ployConfigUpdateTimeMillis: Long = MMKVUtils.getLong(
        "${InPushControl::class.java.simpleName}_ploy_config_update_time",
        true
    )
        set(value) {
            field = value
            MMKVUtils.putLong("InPushControl_ploy_config_update_time", field, true)
        }


    /**
     * saveLastShowHangOrActTime mutates the map in place and then passes the same instance here,
     * so the change reaches storage.
     */
    private fun setLastShowHangOrAct(value: java.util.HashMap<String, Long>) {
        lastShowHangOrAct = value
        MMKVUtils.saveObject("InPushControl_last_show_hang_act", lastShowHangOrAct, true)
    }

    private fun setPloyConfig(value: ArrayList<PloyEntity>) {
        ployConfig = value
        MMKVUtils.saveObject("InPushControl_ploy_config", ployConfig, true)
    }

    /**
     * List order is the priority used by notify. reportClick, recordClick, onClick and
     * cleanAllNotify also look impls up here by pushType id. ExitAppImpl is not in this list and
     * runs only from showScanEntrance.
     */
    private val push = arrayListOf<BaseImpl>(
        WakeupImpl(),

        RecommendImpl(),
        LockActImpl(),

        WeatherMorningImpl(),
        WeatherEveningImpl(),

        CoinInfoImpl(),
        BanknotesInfoImpl(),
        CouponsInfoImpl(),

        )


    /**
     * Returns early when a non-empty list is under 6 hours old; for example, updated at 09:00, a
     * call at 14:59 returns, and one at 15:00 fetches again. An empty list is first seeded with
     * two built-in entries, so later steps have a policy even when the user is not logged in or
     * the request fails. Seeding leaves the update time alone, so the next call tries the server
     * again.
     */
    suspend fun checkPloyConfig() {
        if (ployConfig.isNotEmpty() && NetTime.getTimeMillis() - ployConfigUpdateTimeMillis < TimeUnit.HOURS.toMillis(
                6
            )
        ) {
            return
        }
        if (ployConfig.isEmpty()) {
            setPloyConfig(
                arrayListOf(
                    PloyEntity(
                        5, 840, 4, 28800, 79200, 0, 2, 1, 0, 0,
                        0, 0, 1, 1, 0, 0, 240, 1, 1730777065
                    ),
                    PloyEntity(
                        3, 840, 3, 28800, 79200, 0, 2, 1, 0, 0,
                        0, 0, 1, 1, 0, 0, 240, 1, 1730777056
                    ),
                )
            )
        }
        // A null or empty list is ignored, which keeps the previous config and update time. For
        // the two weather types, start and end shift by the same random offset of 0 to 1799
        // seconds, so the window keeps its length; for example, 3600..7200 with an offset of 600
        // becomes 4200..7800.
        val onPloyConfigResp: (PushPloyResp) -> Unit = { resp ->
            resp.list?.let { list ->
                if (list.isNotEmpty()) {

                    list.forEach {
                        if (it.pushType == PushType.WEATHER_MORNING.id) {
                            //  30 分钟内随机
                            val random = Random().nextInt(30 * 60)
                            it.startTime += random
                            it.endTime += random
                        } else if (it.pushType == PushType.WEATHER_EVENING.id) {
                            //  30 分钟内随机
                            val random = Random().nextInt(30 * 60)
                            it.startTime += random
                            it.endTime += random
                        }
                    }

                    // Saving and stamping happen together only for a non-empty list, so an empty
                    // response leaves the next call free to retry.
                    setPloyConfig(list)
                    ployConfigUpdateTimeMillis = NetTime.getTimeMillis()
                }
            }
        }
        // Without login no request is made, and the cached or seeded list stays in use.
        if (!UserControl.isLogin()) {
            return
        }
        // The result carries either a value or an error; the two are handled separately below.
        val result = NetApi.requestNetData {
            it.getFcmClientPushStrategy()
        }
        if (result.error == null) {
            result.value?.let {
                onPloyConfigResp(it)
                // Tracks the received list size as part of the event name, with 0 when the list is
                // null.
                EventReport.trackFirebase("Push_Config_Size_${it.list?.size ?: 0}")
            }
        }

        // On failure the current time is set as a Crashlytics custom key, then the message and the
        // exception are recorded and a fail event is tracked; the cached config is not changed.
        result.error?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Time", DateUtils.getFormatTime(NetTime.getTimeMillis(), "yyyy/MM/dd hh:mm:ss"))
            FirebaseCrashlytics.getInstance().log("message: ${it.message}")
            FirebaseCrashlytics.getInstance().recordException(it)
            EventReport.trackFirebase("Push_Config_Fail")
        }
    }


    /**
     * Fire-and-forget wrapper that runs the suspend refresh on the app-wide scope.
     */
    fun checkConfig() {
        HotAdapterInitializer.launch {
            checkPloyConfig()
        }
    }

    /**
     * True only when notices are turned off in CacheControl and the media source is DT, Aura,
     * organic or empty.
     */
    private fun isNoPush(): Boolean {
        if (!CacheControl.canNotice && isFromDtOrAuraOrOrganic()) {
            return true
        }
        return false
    }

    fun getLastShowHangOrActTime(type: PushType): Long {
        return lastShowHangOrAct[type.functionName] ?: 0L
    }


    /**
     * On API 26+ this creates or returns channel "10002" at default importance; below that there
     * are no channels, so it just returns the system manager.
     */
    fun getOrCreateResidentChannel(context: Context): NotificationManager {
        val manager: NotificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(
                context,
                "10002",
                "Remind",
                NotificationManager.IMPORTANCE_DEFAULT,
                true, false, false, false
            )
        } else {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager
    }

    /**
     * Same pattern as the resident channel, but for channel "10000" at maximum importance.
     */
    fun getOrCreateNormalChannel(context: Context): NotificationManager {
        val manager: NotificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(
                context,
                "10000", "Normal", NotificationManager.IMPORTANCE_MAX,
                false, true, true, true
            )
        } else {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager
    }

    /**
     * Per-type channel whose id and name are both the type's functionName; it does nothing below
     * API 26.
     */
    private fun createChannel(
        context: Context, type: PushType,
        importance: Int = NotificationManager.IMPORTANCE_HIGH
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(
                context, type.functionName, type.functionName, importance,
                false,
                isVibrate = true
            )
        }
    }

    // status: 0 any, 1 locked or screen-on trigger, 2 screen on and unlocked, 3 screen-on trigger, 4 unlock trigger
    fun checkScreenStatus(status: Int, source: Source): Boolean {
        // Any value outside 0..4 returns false, so a policy with such a status never passes the
        // filter in getPloyConfig. For example, status 1 with source Unlock on an unlocked device
        // is false.
        if (status == 0) {
            return true
        } else if (status == 1) {
            return (DeviceUtils.isLock(CTX.appContext) || source == Source.ScreenOn)
        } else if (status == 2) {
            return (DeviceUtils.isScreenOn(CTX.appContext) && !DeviceUtils.isLock(CTX.appContext))
        } else if (status == 3) {
            return source == Source.ScreenOn
        } else if (status == 4) {
            return source == Source.Unlock
        }
        return false
    }


    /**
     * Only the first entry for the type is checked: pushing is allowed once the install day
     * reaches its effectDayth. For example, effectDayth 2 on install day 1 returns false, and with
     * no entry for the type it also returns false.
     */
    fun isCanPush(type: PushType): Boolean {
        val ploy = ArrayList(ployConfig)
            .filter { it.pushType == type.id }
            .takeIf { it.isNotEmpty() }
            ?: return false

        return ploy.first().effectDayth <= ScanApp.installDay(NetTime.getTimeMillis())
    }


    fun notify(
        source: Source = Source.Normal,
        subType: String? = null
    ) {

        // For FCM-sourced calls, EventReport.nowPost runs before each return in this method and
        // its coroutine, so queued events are flushed whether or not a push is shown.
        if (isNoPush()) {
            if (source == Source.FCM) EventReport.nowPost()
            return
        }
        // This runs before the remaining guards, so the float window is refreshed whenever the app
        // is in the background with overlay permission, even if no push follows.
        if (!CtxActivityManger.isForeground(true) &&
            FloatWindowControl.hasPermission(CTX.appContext)
        ) {
            FloatWindowControl.checkAndUpdateVisibility(CTX.appContext)
        }
        // Blocks pushes while the app has never been opened and either the splash has never shown
        // or the user is DT/Aura/organic on an API level below 33.
        if (CacheControl.openAppTime == 0L && (CacheControl.lastShowSplashTime == 0L || (isFromDtOrAuraOrOrganic() && Build.VERSION.SDK_INT < 33))) {
            if (source == Source.FCM) EventReport.nowPost()
            return
        }
        if (isDealing ) {
            if (source == Source.FCM) {
                EventReport.nowPost()
            }
            return
        }
        if (CtxActivityManger.isForeground(true)) {
            if (source == Source.FCM) {
                EventReport.nowPost()
            }
            return
        }

        if (!NotificationUtils.checkNotification(CTX.appContext)) {
            if (source == Source.FCM) {
                EventReport.nowPost()
            }
            return
        }

        // Set before launch, so a notify arriving while the coroutine is queued is also rejected;
        // the finally block clears it on return@launch and on exceptions.
        isDealing = true

        HotAdapterInitializer.launch {

            try {
                // May hit the network, and leaves a seeded list in place when the config was
                // empty.
                checkPloyConfig()


                if (ployConfig.isEmpty()) {
                    if (source == Source.FCM) {
                        EventReport.nowPost()
                    }
                    return@launch
                }
                // For example, with the last push yesterday at 23:00 and now at 08:00 the days
                // differ, so impls see 0 instead of yesterday's time.
                if (!DateUtils.isSameDay(lastPushTimeMillis, NetTime.getTimeMillis())) {
                    lastPushTimeMillis = 0
                }
                var receive = false
                // The list order is the priority. The first impl that reports shown (first ==
                // true) ends the loop, so at most one push per call.
                for (impl in push) {

                    // Each impl receives the source and the last push time; the first element of
                    // the returned pair says whether it showed a notification.
                    if (impl.execute(source, lastPushTimeMillis).first) {
                        receive = true
                        break
                    }
                }

                if (receive) {
                    // Stamped only after a shown push; the next call's impls get this value.
                    lastPushTimeMillis = NetTime.getTimeMillis()

                }
                if (!receive) {
                    if (source == Source.FCM) {
                        EventReport.nowPost()
                    }
                    // When no impl showed anything, a version-update notification is tried
                    // instead; outside cache mode, dealVerUpdate checks at most once per calendar
                    // day.
                    dealVerUpdate(CTX.appContext, false)
                } else {
                    if (source == Source.FCM) {
                        // subType is reported as the Times value, with an empty string when it is
                        // null.
                        EventReport.track("FCMPush_Show", "Times" to (subType ?: ""))
                        EventReport.nowPost()
                    }
                }
            } finally {
                isDealing = false
            }

        }
    }

    /**
     * Uses the same isNoPush and first-open guards as notify, but skips the foreground, isDealing
     * and permission checks, and passes 0 as the last push time.
     */
    fun showScanEntrance() {
        if (isNoPush()) {
            return
        }
        if (CacheControl.openAppTime == 0L && (CacheControl.lastShowSplashTime == 0L || (isFromDtOrAuraOrOrganic() && Build.VERSION.SDK_INT < 33))) {
            return
        }
        HotAdapterInitializer.launch {
            ExitAppImpl().execute(Source.BackGround, 0L)
        }
    }

    /**
     * Builds the event pairs from subPair plus Style and sends them through EventReport.pushShow.
     * A delayed call stores the task by functionName and posts it 3 s later on the main looper. An
     * immediate call for the same functionName first removes any pending delayed task, so that
     * pending event is dropped in favour of this one.
     */
    fun reportShow(
        style: String, functionName: String, subPair: Map<String, String>?,
        isDelayed: Boolean = false
    ) {
        val task = Runnable {
            val pairs = ArrayList<Pair<String, String>>()
            subPair?.forEach { (key, value) ->
                pairs.add(key to value)
            }
            pairs.add("Style" to style)
            EventReport.pushShow(functionName, *pairs.toTypedArray())
        }
        if (isDelayed) {
            delayedReport[functionName] = task
            handle.postDelayed(task, 3 * 1000L)
        } else {
            delayedReport[functionName]?.let {
                handle.removeCallbacks(it)
            }
            task.run()
        }

    }

    /**
     * Main-looper handler and a map from functionName to the most recently stored delayed report
     * task; removeReport and reportShow cancel by looking a task up here.
     */
    private val handle = Handler(Looper.getMainLooper())
    private val delayedReport = hashMapOf<String, Runnable>()

    fun removeReport(funName: String) {
        delayedReport[funName]?.let {
            handle.removeCallbacks(it)
        }
    }

    /**
     * Synchronized on this object. Filters a copy of the list by type and screen status, then
     * takes the first entry whose window contains now or whose startTime is 0. When none does, it
     * falls back to the first filtered entry whatever its window, so null comes only from no
     * type/screen match or from an exception.
     */
    @Synchronized
    fun getPloyConfig(source: Source, type: PushType): PloyEntity? {

        try {

            return ArrayList(ployConfig).filter {
                it.pushType == type.id && checkScreenStatus(it.screenStatus, source)
            }.let { list ->
                var entity = list.find {
                    var show = true
                    val todayStart = DateUtils.getTodayStartTimeMillis(NetTime.getTimeMillis())
                    // Start and end are seconds from today's start; for example, 3600..7200 means
                    // 01:00 to 02:00, so at 03:00 the entry is skipped unless its startTime is 0.
                    if (
                        !(
                                (todayStart + (it.startTime * 1000L)) <= NetTime.getTimeMillis() &&
                                        (NetTime.getTimeMillis() <= DateUtils.getTodayStartTimeMillis(
                                            NetTime.getTimeMillis()
                                        ) + (it.endTime * 1000L))
                                )
                        && it.startTime != 0L
                    ) {
                        show = false
                    }

                    return@find show
                }
                if (entity == null) {
                    entity = list.firstOrNull()
                }

                entity
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Unlike getPloyConfig, this ignores screen status and has no fallback: it returns null when
     * no entry of the type is inside its window now, and an entry with startTime 0 matches at any
     * time.
     */
    fun getPloyInTime(type: PushType): PloyEntity? {
        return ployConfig.find {
            it.pushType == type.id && (((DateUtils.getTodayStartTimeMillis(
                NetTime.getTimeMillis()
            ) + (it.startTime * 1000).toLong()) <= NetTime.getTimeMillis() &&
                    NetTime.getTimeMillis() <= DateUtils.getTodayStartTimeMillis(
                NetTime.getTimeMillis()
            ) + (it.endTime * 1000).toLong())
                    || it.startTime == 0L)
        }
    }

    /**
     * A missing policy or an interval of 0 always allows the hang form. Otherwise the day
     * difference from the last show, minus 1, must reach hangIntervalDayth; for example, with an
     * interval of 2, a difference of 3 gives 2 and passes, while 2 gives 1 and fails.
     */
    fun additionalHang(type: PushType, ploy: PloyEntity?): Boolean {
        if (ploy == null) return true
        if (ploy.hangIntervalDayth == 0) return true
        val day =
            DateUtils.getDiffDay(getLastShowHangOrActTime(type), NetTime.getTimeMillis()) - 1
        if (day >= ploy.hangIntervalDayth) {
            return true
        }
        return false
    }

    /**
     * Stamps the current time under the type's functionName and persists the whole map.
     */
    fun saveLastShowHangOrActTime(type: PushType) {
        lastShowHangOrAct[type.functionName] = NetTime.getTimeMillis()
        setLastShowHangOrAct(lastShowHangOrAct)
    }

    /**
     * An empty style is reported as "Normal". key_status is added only when status is non-null.
     * The click is also recorded on every impl with the same type id.
     */
    fun reportClick(
        style: String, status: String?,
        type: PushType
    ) {
        val style = if (TextUtils.isEmpty(style)) {
            "Normal"
        } else {
            style
        }
        // Only the first impl with this type id has its waiting supplement/mute state cleared.
        push.firstOrNull { it.pushType.id == type.id }?.setWaitSuppleMute(false)
        val pairs = ArrayList<Pair<String, String>>()
        pairs.add("Style" to style)
        if (status != null) {
            pairs.add("key_status" to status)
        }
        EventReport.pushClick(type.functionName, *pairs.toTypedArray())
        recordClick(type = type)

    }

    fun recordClick(type: PushType) {
        for (impl in push) {
            if (impl.pushType.id == type.id) {
                impl.savePushClickTime()
            }
        }
    }


    /**
     * Substring matches on the stored media source, so any source containing either marker counts.
     */
    fun isFromDtOrAura(): Boolean {
        return (CacheControl.userMediaSource.contains("onedigitalturbine_int") || CacheControl.userMediaSource.contains(
            "aura_int"
        ))
    }

    /**
     * Also matches sources containing "Organic" and an empty source; isNoPush and the first-open
     * guards in notify and showScanEntrance depend on this.
     */
    fun isFromDtOrAuraOrOrganic(): Boolean {
        return (CacheControl.userMediaSource.contains(
            "onedigitalturbine_int"
        ) || CacheControl.userMediaSource.contains(
            "aura_int"
        ) || CacheControl.userMediaSource.contains("Organic") || TextUtils.isEmpty(
            CacheControl.userMediaSource
        ))

    }

    /**
     * The key_type extra carries a JSON-encoded PushType. When it is absent or parses to null, the
     * method returns without dispatching.
     */
    fun onClick(activity: Activity, intent: Intent) {
        // 获取传过来的 type
        val typeJson = intent.getStringExtra("key_type")
        val gson = Gson()
        val type =
            gson.fromJson<PushType?>(
                typeJson,
                object : TypeToken<PushType?>() {}.type
            )
                ?: return
        // Intents flagged to go to main are not dispatched to any impl.
        if (intent.getBooleanExtra("key_to_main", false)) {
            return
        }
        // Clears the waiting supplement/mute state and then forwards to the first impl with the
        // same type id.
        push.firstOrNull { it.pushType.id == type.id }?.apply {
            setWaitSuppleMute(false)
            this.onClick(activity, intent)
        }
        // Overwrites key_type after dispatch so the extra no longer carries the JSON type.
        intent.putExtra("key_type", "")

    }

    /**
     * Each impl's notification is cancelled by the id type.id * 100, the same id scheme
     * dealVerUpdate uses for the update notification; the impl's wait state and the helper's
     * notifications are cleared too.
     */
    fun cleanAllNotify(context: Context) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (p in push) {
            manager.cancel(p.pushType.id * 100)
            p.clearWait10()
        }
        NotificationMessageHelper.clear(true)
    }

    /**
     * Outside cache mode, it runs at most once per calendar day and stamps the check time before
     * the request. Cache mode skips the day check and does not stamp. It returns true when a
     * notification path is taken, and false when skipped, when the new version is non-forced and
     * ignored, or when there is no new version.
     */
    suspend fun dealVerUpdate(context: Context, isCheckCache: Boolean = false): Boolean {

        if (DateUtils.isSameDay(
                NetTime.getTimeMillis(),
                CacheControl.lastPushVersionCheckVerTime
            ) && !isCheckCache
        ) {
            return false
        }
        // 版本是否可用
        val reposity = VersionRepository()
        val resp = if (isCheckCache) {
            reposity.getCheckVersionCache()
        } else {
            CacheControl.lastPushVersionCheckVerTime = NetTime.getTimeMillis()
            reposity.checkVersion()
        }

        // The update channel is created before the response is examined, so it exists even when
        // nothing is shown.
        createChannel(context, PushType.Update, NotificationManager.IMPORTANCE_DEFAULT)
        if (resp?.hasNewVersion() == true && resp.version != null) {
            // Only a non-forced version can be suppressed by the ignore list; a forced version is
            // shown even if ignored.
            if (resp.version.isNotForce() &&
                reposity.isVersionIgnore(resp.version.innerVersion.toString())
            ) {
                return false
            } else {
                getOrCreateNormalChannel(CTX.appContext)
                getOrCreateResidentChannel(CTX.appContext)
                // The flavor selects between the VerUpdatePush style and the helper-built normal
                // notification.
                if (ScanApp.flavor.isNormalPushStyle().not()) {
                    val push = if (isCheckCache) {
                        VerUpdatePush(context, resp.version)
                    } else {
                        VerUpdatePush(context, resp.version)
                    }

                    push.showNotification(
                        PushType.Update,
                        false,
                        PushType.Update.functionName,
                        null
                    )

                } else {
                    val action = NotificationMessageHelper.BtnAction(
                        CTX.appContext.getString(R.string.App_AppVersion_UpdateNow)
                    )
                    val data = NotificationMessageHelper.NotificationData(
                        CTX.appContext.getString(R.string.App_AppVersion_NewVersion),
                        CTX.appContext.getString(R.string.App_Push_Update),
                        action, icon = R.drawable.push_update
                    )
                    // Channel "10000" (maximum importance) is used only in cache mode when the
                    // last check stamp is not today; every other case uses "10002".
                    val notification = NotificationMessageHelper.buildNormalNotification(
                        CTX.appContext, PushType.Update,
                        data,
                        channelId = if (isCheckCache && !DateUtils.isSameDay(
                                CacheControl.lastPushVersionCheckVerTime,
                                NetTime.getTimeMillis()
                            )
                        )
                            "10000"
                        else
                            "10002"
                    )
                    NotificationMessageHelper.notify(
                        CTX.appContext, PushType.Update, notification
                    )
                }

            }
        } else {
            // With no usable new version, any update notification already shown under the type.id
            // * 100 id is cancelled.
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(PushType.Update.id * 100)
            return false
        }

        return true
    }


}
