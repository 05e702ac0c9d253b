package device

import android.content.Context
import com.evdanor.scanner.CTX
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Told the device id once it is known: the same id is passed as advertising id and device id. */
fun interface DeviceIdCallback {
    fun onResult(advertisingId: String?, deviceId: String?)
}

/** Hands an id to a waiting [DeviceIdCallback] (or to nobody when it has none). */
class DeferredRun(private val callback: DeviceIdCallback?, private val kind: Int = 0) {
    fun deliver(id: String?) {
        callback?.onResult(id, id)
    }

    fun run(id: String?) = deliver(id)
}

/**
 * The app's device id. No advertising-id service is reachable here, so the id is a random UUID
 * made on first use and kept in the app's preferences ([cachedId] from then on). Reading it while
 * none exists starts one load in the background; callbacks added meanwhile get the id when it is
 * ready.
 */
class DeviceId private constructor() {

    @Volatile
    var cachedId: String? = prefs().getString(KEY, null)
        private set

    val loading = AtomicBoolean(false)

    private val pending = CopyOnWriteArrayList<DeferredRun>()

    /** The id, or "" while it is not known yet (a load is then started). */
    fun getId(): String {
        val id = cachedId
        if (!id.isNullOrEmpty()) return id
        load()
        return ""
    }

    fun currentId(): String = getId()

    fun current(): String = getId()

    fun addCallback(run: DeferredRun) {
        pending.add(run)
        val id = cachedId
        if (!id.isNullOrEmpty()) flush(id)
    }

    fun addPending(run: DeferredRun) = addCallback(run)

    private fun load() {
        if (!loading.compareAndSet(false, true)) return
        Thread({
            val prefs = prefs()
            var id = prefs.getString(KEY, null)
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString()
                prefs.edit().putString(KEY, id).apply()
            }
            cachedId = id
            loading.set(false)
            flush(id)
        }, "device-id").start()
    }

    private fun flush(id: String) {
        for (run in pending) {
            if (pending.remove(run)) run.deliver(id)
        }
    }

    companion object {
        private const val PREFS = "device_id"
        private const val KEY = "device_id"

        @JvmStatic
        val instance: DeviceId by lazy { DeviceId() }

        fun getId(): String = instance.getId()

        private fun prefs() = CTX.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }
}
