package com.evdanor.scanner.report

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.UpdateAfInfoReq
import com.evdanor.scanner.network.request
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.UserControl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import coroutine.AppScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * 事件上报. Every event is written to the log and handed to Firebase Analytics, except the
 * attribution ("af") ones, whose partner SDK is not in the project: they stay in the log and
 * [recent]. Events recorded before [init] wait in a queue that init (or [nowPost]) hands on.
 * Parameters are sent as text.
 */
object EventReport {

    private const val TAG = "EventReport"

    /** How many recent events [recent] keeps for inspection. */
    private const val HISTORY_SIZE = 200

    /** One recorded event: its name, its parameters and the channel it went to. */
    data class Event(val name: String, val params: Map<String, String>, val channel: String, val time: Long)

    /** The scan functions whose duration is reported by [trackScanDuration]. */
    enum class FunctionType {
        Banknotes,
        CoinScan,
    }

    private var analytics: FirebaseAnalytics? = null
    private val pending = ArrayList<Event>()
    private val history = ArrayDeque<Event>()

    fun init(application: Application) {
        FirebaseHelper.init(application)
        analytics = FirebaseAnalytics.getInstance(application)
        nowPost()
    }

    /** Hands on every event still waiting in the queue. */
    fun nowPost() {
        val toSend: List<Event>
        synchronized(pending) {
            if (analytics == null) return
            toSend = ArrayList(pending)
            pending.clear()
        }
        toSend.forEach { dispatch(it) }
    }

    /** The most recent events, oldest first. */
    fun recent(): List<Event> = synchronized(history) { history.toList() }

    // ---- plain events ----

    fun track(eventId: String, vararg extra: Pair<String, Any?>?) {
        record(eventId, toParams(extra.filterNotNull()), "event")
    }

    /** An event the ad SDK reports as JSON: "eventId" (or "event") names it, the rest are params. */
    fun track(jsonObject: JsonObject) {
        val name = jsonObject.get("eventId")?.takeIf { it.isJsonPrimitive }?.asString
            ?: jsonObject.get("event")?.takeIf { it.isJsonPrimitive }?.asString
            ?: "sdk_report"
        val params = LinkedHashMap<String, String>()
        for ((key, value) in jsonObject.entrySet()) {
            if (key == "eventId" || key == "event") continue
            params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        record(name, params, "event")
    }

    /** An event for Firebase only, with the caller's bundle as its parameters. */
    fun trackFirebase(eventId: String, bundle: Bundle? = null) {
        record(eventId, bundleToParams(bundle), "firebase", bundle)
    }

    /** A click on one of the core functions; the function goes in "Function" (EventCoreConstants). */
    fun trackCoreFun(funType: String, vararg extra: Pair<String, Any?>?) {
        record("Core_Fun_Click", toParams(listOf("Function" to funType) + extra.filterNotNull()), "event")
    }

    /** An event sent at most once per install. */
    fun trackOnlyOne(eventId: String, isFirebase: Boolean = false, bundle: Bundle? = null) {
        val key = "event_only_one_$eventId"
        if (MMKVUtils.getBoolean(key, false, true)) return
        MMKVUtils.putBoolean(key, true, true)
        if (isFirebase) {
            trackFirebase(eventId, bundle)
        } else {
            record(eventId, bundleToParams(bundle), "event", bundle)
        }
    }

    /** An attribution (AppsFlyer) event; recorded in its own channel. */
    fun trackAF(eventId: String, params: Array<out Pair<String, Any?>>) {
        record(eventId, toParams(params.asList()), "af")
    }

    /** How long one scan took, in whole seconds. */
    fun trackScanDuration(durationMillis: Long, type: FunctionType) {
        track("Scan_Duration", "Function" to type.name, "Duration" to (durationMillis / 1000L))
    }

    // ---- push ----

    fun pushShow(functionName: String, vararg pairs: Pair<String, Any?>) {
        record("Push_Show_$functionName", toParams(pairs.asList()), "event")
    }

    fun pushClick(functionName: String, vararg pairs: Pair<String, Any?>) {
        record("Push_Click_$functionName", toParams(pairs.asList()), "event")
    }

    /** Whether notifications are allowed, reported at most once a day. */
    fun reportNotifyOpen() {
        val context = appContext() ?: return
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (MMKVUtils.getString("event_notify_open_date", true) == today) return
        MMKVUtils.putString("event_notify_open_date", today, true)
        val open = NotificationManagerCompat.from(context).areNotificationsEnabled()
        track("Notify_Status", "Open" to if (open) "1" else "0")
    }

    /** The FCM token the uninstall tracking of the attribution service uses. */
    fun updateServerUninstallToken(context: Context, token: String) {
        MMKVUtils.putString("event_uninstall_token", token, true)
        record("Uninstall_Token_Update", mapOf("length" to token.length.toString()), "af")
    }

    /** Sends the ids this device is known by to the app's server, once logged in. */
    fun reportAfInfoToService() {
        if (!UserControl.isLogin()) return
        val req = UpdateAfInfoReq(firebase_id = CacheControl.fcmToken)
        AppScope.launch {
            val result = NetApi.request { updateAfInfo(req) }
            if (result.error != null) {
                Log.w(TAG, "reportAfInfoToService: ${result.error}")
            }
        }
    }

    // ---- ads ----

    fun entryScene(adType: ADType, placeId: String) {
        track("AD_Entry_Scene", "Type" to adType.name, "Place" to placeId)
    }

    fun showScene(fromType: ADType, placeId: String, platform: String, revenue: Double, adType: ADType) {
        track(
            "AD_Show_Scene", "From" to fromType.name, "Place" to placeId,
            "Platform" to platform, "Revenue" to revenue, "Type" to adType.name
        )
    }

    fun clickScene(fromType: ADType, placeId: String, platform: String, adType: ADType) {
        track(
            "AD_Click_Scene", "From" to fromType.name, "Place" to placeId,
            "Platform" to platform, "Type" to adType.name
        )
    }

    /** The revenue of one shown ad, for the attribution partner. */
    fun onPingBack(showType: ADType, revenue: Double, platform: Platform) {
        record(
            "Ad_PingBack",
            mapOf("Type" to showType.name, "Revenue" to revenue.toString(), "Platform" to platform.name),
            "af"
        )
    }

    // ---- permissions ----

    /** The status (1 granted, 0 not) of each permission the app reports. */
    fun permissionStatus(jsonObject: JsonObject) {
        val params = LinkedHashMap<String, String>()
        for ((key, value) in jsonObject.entrySet()) {
            params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        record("Permission_Status", params, "event")
    }

    // ---- recording ----

    private fun appContext(): Context? = try {
        com.evdanor.scanner.CTX.appContext
    } catch (e: IllegalStateException) {
        null
    }

    private fun toParams(pairs: List<Pair<String, Any?>>): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        pairs.forEach { (key, value) -> map[key] = value?.toString() ?: "" }
        return map
    }

    private fun bundleToParams(bundle: Bundle?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            map[key] = bundle.get(key)?.toString() ?: ""
        }
        return map
    }

    private fun record(name: String, params: Map<String, String>, channel: String, bundle: Bundle? = null) {
        val event = Event(name, params, channel, System.currentTimeMillis())
        Log.d(TAG, "[$channel] $name $params")
        synchronized(history) {
            history.addLast(event)
            while (history.size > HISTORY_SIZE) history.removeFirst()
        }
        val ready = synchronized(pending) {
            if (analytics == null) {
                pending.add(event)
                false
            } else {
                true
            }
        }
        if (ready) dispatch(event, bundle)
    }

    private fun dispatch(event: Event, bundle: Bundle? = null) {
        if (event.channel == "af") return
        val params = bundle ?: Bundle().apply { event.params.forEach { (k, v) -> putString(k, v) } }
        analytics?.logEvent(event.name, params)
    }
}
