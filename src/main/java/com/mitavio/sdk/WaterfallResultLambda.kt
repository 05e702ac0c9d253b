/*
 * Looks up a ready instance for the request's placement. It reports that instance to the listener
 * as a waterfall success, or reports failure with error -10006 when none is ready.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import errors.AdError2

internal suspend fun waterfallResultLambda(request: AdLoader2) {
    when (val requestTask = request.instanceManager.findReadyInstance(request.placementId)) {
        null -> request.listener?.onWaterfallResult(
            OMStatus.OM_FAILED,
            null,
            AdError2(-10006, "ERROR_LOAD_WATERFALL_NONE", 0)
        )
        else -> request.listener?.onWaterfallResult(OMStatus.OM_SUCCESS, requestTask.adInfo, null)
    }
}
