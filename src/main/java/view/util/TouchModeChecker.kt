/*
 * Reports touch mode, always false when constructed disabled. The answer is kept in a companion
 * field shared by all instances, so while it stays set no evaluation repeats. On a miss, the
 * accessibility provider evaluates and the field is read afterwards.
 */
package view.util

import android.content.Context
import com.yandex.div.core.util.AccessibilityStateProvider

internal class TouchModeChecker(private val enabled: Boolean) {
    companion object {
        var cachedTouchMode: Boolean? = null
        private val companion = AccessibilityStateProvider.Companion
    }

    fun isTouchModeEnabled(context: Context): Boolean {
        if (!enabled) {
            return false
        }
        val cached: Boolean? = cachedTouchMode
        if (cached != null) {
            return cached
        }
        // the evaluation is expected to fill cachedTouchMode
        companion.evaluateTouchModeEnabled(context)
        return cachedTouchMode!!
    }
}
