package viewclick

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * One click-debounce helper for the whole app. Callers import it under several names
 * (click, clicks, clickWithTrigger, bindClick, safeClick, ...) through import aliases.
 * A click within [DEFAULT_INTERVAL] ms of the last accepted click on the same view is dropped.
 */
const val DEFAULT_INTERVAL = 500L

private val lastClickTimes = WeakHashMap<View, Long>()

private fun View.acceptClick(interval: Long): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    if (last != null && now - last < interval) return false
    lastClickTimes[this] = now
    return true
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.onClick(interval: Long, action: (T) -> Unit) {
    setOnClickListener { v ->
        if (v.acceptClick(interval)) action(v as T)
    }
}

fun <T : View> T.onClick(action: (T) -> Unit) = onClick(DEFAULT_INTERVAL, action)

fun <T : View> T.bind(interval: Long = DEFAULT_INTERVAL, onClick: (T) -> Unit) = this.onClick(interval, onClick)

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

object ViewClickBinder {
    fun <T : View> bind(view: T, action: (T) -> Unit) = view.onClick(action)
    fun <T : View> bindClick(view: T, action: (T) -> Unit) = view.onClick(action)
    fun <T : View> setOnClick(view: T, action: (T) -> Unit) = view.onClick(action)
    fun <T : View> onClick(view: T, action: (T) -> Unit) = view.onClick(action)
    fun <T : View> setClickListener(view: T, action: (T) -> Unit) = view.onClick(action)
}
