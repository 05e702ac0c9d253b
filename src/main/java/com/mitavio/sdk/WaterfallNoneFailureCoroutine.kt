/*
 * Reports a failed load to an AdLoader2's listener with OM_FAILED, no ad and error -10006; it
 * returns quietly when no listener is set.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.AdLoadError
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.AdLoadListener

internal fun AdLoader2.notifyWaterfallNone() {
    val callback = this.listener ?: return
    (callback as AdLoadListener).onLoadResult(
        OMStatus.OM_FAILED,
        null,
        AdLoadError(-10006, "ERROR_LOAD_WATERFALL_NONE", 0)
    )
}
