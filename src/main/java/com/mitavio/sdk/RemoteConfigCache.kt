/*
 * Fetches remote ad configuration, keeps it in memory and persists an encrypted copy.
 * refreshConfig builds a request that lists each AdPlatform with its priority and the timestamp
 * stored for it, and posts it. On an enabled result, saveConfig merges the entries into
 * cachedEntries and stores them, and then applyConfigEntries decodes them into cachedConfig. An
 * entry whose timestamp matches the cached part is reused and not decrypted again. scheduleRefresh
 * launches a DelayedContextTask with a delay worked out from the stored last-sync time.
 */
package com.mitavio.sdk

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.ads.AdConfigKeys
import app.ads.AdConfigResponse
import app.ads.AdServiceHelper
import ads.AdSession
import app.ads.BidResponse
import app.ads.BidResponse2
import app.ads.ConfigEntry
import app.ads.ConfigPayload
import app.ads.ConfigResponse2
import app.ads.DinitService
import app.ads.MmkvHolder
import app.ads.WaterfallConfig
import com.google.firebase.messaging.r_2
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

object RemoteConfigCache {

    private val running = AtomicBoolean(false)
    /**
     * Counts refresh attempts since the last enabled result. It is reset to zero on an enabled
     * result, or once it reaches three.
     */
    private var failureCount = 0
    /**
     * Gson instance created on first use and shared by parsing and saving.
     */
    private val gson = lazy { Gson() }
    private var configStorage: DinitService? = null
    /**
     * Merged raw entries, one per status code. saveConfig persists them and buildRequestInfo reads
     * their timestamps.
     */
    private var cachedEntries: AdConfigResponse? = null
    /**
     * Parts parsed from the last applied configuration. Replaced only when at least one part is
     * built, and set to null when an enabled result carries no entries.
     */
    var cachedConfig: r_2? = null
    /**
     * Handle of the scheduled job. It is cancelled before a new one is launched, so each schedule
     * replaces the previous one.
     */
    private var refreshJob: Job? = null

    /**
     * Returns null for a null list. Otherwise it appends 11 when 1 is present and passes the list
     * on, for example [1, 4] becomes [1, 4, 11]. The list is changed in place, so callers pass a
     * copy of the entry's bid ids and the entry stays unchanged.
     */
    private fun normalizeAdTypes(list: ArrayList<Int>?): List<Int>? {
        if (list == null) return null
        if (list.contains(1)) {
            list.add(11)
        }
        return l6.w_2.g0(list)
    }

    /**
     * Builds up to four parts, chosen by status code: 4 gives the session, 11 the waterfall, 26
     * the config and 22 the tasks. Each entry runs inside runCatching, so a decrypt, JSON or parse
     * failure drops only that entry and the loop goes on. Entries with other codes, or with a null
     * request id, add nothing.
     */
    private fun applyConfigEntries(config: AdConfigResponse) {
        var adTypes: ArrayList<Int>? = null
        var ks: AdSession? = null
        var ws: WaterfallConfig? = null
        var rc: ConfigResponse2? = null
        var tasks: BidResponse2? = null
        config.getAdList()?.let { entries ->
            for (entry in entries) {
                runCatching {
                    // an unchanged timestamp reuses the cached part, otherwise the payload is decrypted and parsed
                    when (entry.getStatusCode()) {
                        4 -> {
                            if (cachedConfig != null && cachedConfig?.v != null && entry.getTimestamp() == (cachedConfig?.v as AdSession?)?.getTimestamp()) {
                                ks = cachedConfig?.v as AdSession?
                            } else {
                                val requestId: String? = entry.getRequestId()
                                if (requestId != null) {
                                    val payload = AdServiceHelper.decrypt(requestId)
                                    // A non-blank pp value in the decrypted JSON is saved as a key
                                    // before the session is parsed. A payload that is not valid
                                    // JSON throws here, and the entry is skipped.
                                    JSONObject(payload).optString("pp", "").takeIf { it.isNotBlank() }
                                        ?.let { AdConfigKeys.saveKey(it) }
                                    ks = AdSession.parse(payload)
                                    ks?.setAdTypes(normalizeAdTypes(entry.getBidIds()?.let { ArrayList(it) }))
                                    // The timestamp stored on the part is what the next response's
                                    // entry is compared against.
                                    ks?.setTimestamp(entry.getTimestamp())
                                }
                            }
                        }
                        11 -> {
                            if (cachedConfig != null && cachedConfig?.u != null && entry.getTimestamp() == (cachedConfig?.u as WaterfallConfig?)?.getTimestamp()) {
                                ws = cachedConfig?.u as WaterfallConfig?
                            } else {
                                val requestId: String? = entry.getRequestId()
                                if (requestId != null) {
                                    val config = gson.value.fromJson(
                                        AdServiceHelper.decrypt(requestId),
                                        WaterfallConfig::class.java
                                    )
                                    // A waterfall missing either the primary or the secondary
                                    // units becomes null. In that case no name is saved and this
                                    // part is not kept.
                                    ws =
                                        if (config.getPrimaryUnits() != null && config.getSecondaryUnits() != null) config else null
                                    adTypes = entry.getBidIds()?.let { ArrayList(it) }
                                    ws?.setAdTypes(normalizeAdTypes(adTypes))
                                    ws?.setTimestamp(entry.getTimestamp())
                                    ws?.getName()?.let { AdConfigKeys.saveKey(it) }
                                }
                            }
                        }
                        26 -> {
                            if (cachedConfig != null && cachedConfig?.w != null && entry.getTimestamp() == (cachedConfig?.w as ConfigResponse2?)?.getTimestamp()) {
                                rc = cachedConfig?.w as ConfigResponse2?
                            } else {
                                val requestId: String? = entry.getRequestId()
                                if (requestId != null) {
                                    val config = gson.value.fromJson(
                                        AdServiceHelper.decrypt(requestId),
                                        ConfigResponse2::class.java
                                    )
                                    // Kept only when groups are present together with fallback
                                    // items or primary items. For example, groups with only
                                    // fallback items are kept, but primary items without groups
                                    // are dropped.
                                    rc =
                                        if ((config.getFallbackItems() != null || config.getPrimaryItems() != null) && config.getGroups() != null) config else null
                                    adTypes = entry.getBidIds()?.let { ArrayList(it) }
                                    rc?.setAdTypes(normalizeAdTypes(adTypes))
                                    rc?.setTimestamp(entry.getTimestamp())
                                }
                            }
                        }
                        22 -> {
                            if (cachedConfig != null && cachedConfig?.x != null && entry.getTimestamp() == (cachedConfig?.x as BidResponse2?)?.getTimestamp()) {
                                tasks = cachedConfig?.x as BidResponse2?
                            } else {
                                val requestId: String? = entry.getRequestId()
                                if (requestId != null) {
                                    val config = gson.value.fromJson(
                                        AdServiceHelper.decrypt(requestId),
                                        BidResponse2::class.java
                                    )
                                    // Kept when either list of items is present.
                                    tasks =
                                        if (config.getItems() != null || config.getAltItems() != null) config else null
                                    adTypes = entry.getBidIds()?.let { ArrayList(it) }
                                    tasks?.setAdTypes(normalizeAdTypes(adTypes))
                                    tasks?.setTimestamp(entry.getTimestamp())
                                }
                            }
                        }
                    }
                }
            }
        }
        // The cache is replaced only when some part was built. All four values are passed
        // together, so a part not built in this call is passed as null.
        if (ks != null || ws != null || rc != null || tasks != null) {
            cachedConfig = r_2(4, ws, ks, rc, tasks)
        }
    }

    /**
     * Counts the attempt before anything else. An enabled result resets the count. Any exception
     * in the request or in handling the result is swallowed by runCatching.
     */
    suspend fun refreshConfig() {
        failureCount++
        runCatching {
            if (configStorage == null) {
                configStorage = AdServiceHelper.createDinitService()
            }
            // If the service cannot be created, this attempt ends and still counts toward the
            // failure count.
            val endpoint = configStorage ?: return@runCatching
            endpoint.postDinit(buildRequestInfo())?.let { result ->
                if (result.isEnabled()) {
                    failureCount = 0
                    try {
                        // Stores the current time under the same key that scheduleRefresh reads as
                        // the last sync time.
                        MmkvHolder.getInstance()!!.o(
                            System.currentTimeMillis(),
                            "3S3Kpz8Rxersn"
                        )
                    } catch (e: Exception) {
                    }
                    val config = result.getSettings()
                    val sessions = config?.getAdList()
                    // An enabled result without entries clears the parsed cache and the persisted
                    // copy. cachedEntries stays as it is, so the next request still sends the old
                    // timestamps.
                    if (config == null || sessions == null || sessions.isEmpty()) {
                        cachedConfig = null
                        if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                            runCatching { MmkvHolder.getInstance()!!.p("3S3Kpz8Rxe", "") }
                        }
                    } else {
                        // saveConfig persists the merged entries, while applyConfigEntries parses
                        // only the entries in this response.
                        saveConfig(config)
                        applyConfigEntries(config)
                    }
                }
            }
        }
        // After three attempts without an enabled result, the last-sync time is still set to now.
        // A later scheduleRefresh then waits six hours from this moment instead of the 15-second
        // minimum, and the counter starts again.
        if (failureCount >= 3) {
            try {
                MmkvHolder.getInstance()!!.o(
                    System.currentTimeMillis(),
                    "3S3Kpz8Rxersn"
                )
            } catch (e: Exception) {
            }
            failureCount = 0
        }
    }

    fun scheduleRefresh(context: Context) {
        refreshJob?.cancel()
        // A missing store or a read error counts as never synced, which produces the 15-second
        // minimum.
        val lastSync = try {
            MmkvHolder.getInstance()!!.g(
                0L,
                "3S3Kpz8Rxersn"
            )
        } catch (e: Exception) {
            0L
        }
        val fmtDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // six hours after the last sync, but no sooner than 15 seconds from now
        var nextDelay = (lastSync + 21_600_000 - System.currentTimeMillis()).coerceAtLeast(15_000)
        // Example: a sync two hours ago gives 14,400,000 ms. A sync seven hours ago gives
        // -3,600,000, which is raised to 15,000.
        refreshJob = GlobalScope.launch(block = DelayedContextTask(nextDelay, context))
    }

    /**
     * Merges the response into cachedEntries by status code. New codes are appended, and codes
     * missing from the response are kept. The result is then stored as AES/CBC-encrypted JSON,
     * encoded in Base64 with no line wrapping.
     */
    private fun saveConfig(config: AdConfigResponse) {
        val mergedList = ArrayList<BidResponse>()
        cachedEntries?.getAdList()?.let { mergedList.addAll(it) }
        config.getAdList()?.forEach { newEntry: BidResponse ->
            val matched: BidResponse? = mergedList.find { it?.getStatusCode() == newEntry.getStatusCode() }
            if (matched != null) {
                if (matched.getTimestamp() != newEntry.getTimestamp()) {
                    // The matched entry is changed in place, so the object already held by
                    // cachedEntries is updated. This happens only when the timestamp differs.
                    matched.setRequestId(newEntry.getRequestId())
                    matched.setTimestamp(newEntry.getTimestamp())
                    matched.setBidIds(newEntry.getBidIds())
                }
            } else {
                mergedList.add(newEntry)
            }
        }
        cachedEntries = AdConfigResponse(mergedList)
        val json = gson.value.toJson(cachedEntries)
        // An encryption failure throws out of saveConfig after cachedEntries has already been
        // replaced. Inside refreshConfig, runCatching catches it, and applyConfigEntries is
        // skipped for that response.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec("AES_KEY_PLACEHLD".toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec("AES_IV_PLACEHOLD".toByteArray(Charsets.UTF_8))
        )
        val encoded = Base64.encodeToString(
            cipher.doFinal(json.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP
        )
        if (encoded.isNotEmpty()) {
            if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                runCatching { MmkvHolder.getInstance()!!.p("3S3Kpz8Rxe", encoded) }
            }
        }
    }

    /**
     * Builds one item per AdPlatform. Each item holds the configured priority, or 1 when none is
     * set. It also holds the timestamp of the stored entry whose status code equals the platform
     * id, or 0 when no such entry exists.
     */
    private fun buildRequestInfo(): ConfigPayload {
        val items = ArrayList<ConfigEntry>()
        for (platform in AdPlatform.entries.toTypedArray()) {
            val priority: Int = AdConfigKeys.priorities[platform] ?: 1
            val timestamp = if (cachedEntries == null) 0L
            else {
                (cachedEntries!!.getAdList()
                    ?.find { it.getStatusCode() == platform.id }
                    ?.getTimestamp() ?: 0L)
            }
            items.add(ConfigEntry(platform.id, priority, timestamp))
        }
        return ConfigPayload(items)
    }

}
