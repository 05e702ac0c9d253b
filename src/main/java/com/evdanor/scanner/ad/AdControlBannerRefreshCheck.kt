/*
 * Callable refresh check that shows a banner into the held view when a banner, or a native ad for
 * the given placement, is ready. It returns true when it shows one, and false when neither is
 * ready or showing throws an Exception.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import android.view.ViewGroup
import poly.ad.core.ADType

/**
 * banner 或原生广告就绪时重新展示 banner，刷新方式见 [AdControlBannerListener]
 */
class AdControlBannerRefreshCheck(
    private val view: ViewGroup,
    private val placeId: String,
    private val fromType: ADType,
    private val callBack: AdListener?,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return try {
            if (AdControl.isReady(ADType.BANNER)
                || AdControl.isReady(
                    ADType.NATIVE,
                    "IAD_PUB_1004483"
                )
            ) {
                AdControl.showBanner(view, placeId, fromType, callBack);
                true;
            } else false;
        } catch (e: java.lang.Exception) {
            false;
        }
    }

}
