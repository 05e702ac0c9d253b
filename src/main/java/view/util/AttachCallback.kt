/*
 * Runs the action at most once: right away if the view is already attached, otherwise on the first
 * run() call.
 */
package view.util

import com.yandex.div.core.view2.Div2View

internal class AttachCallback(view: Div2View, private var action: (() -> Unit)?) {
    init {
        if (view.isAttachedToWindow) {
            run()
        }
    }

    fun run() {
        if (action != null) {
            action!!.invoke()
            action = null;
        }
    }
}
