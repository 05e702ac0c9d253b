/*
 * Load gate for ad types: open and interstitial loads follow AdControl's isLoadOpen and
 * isLoadInter, and every other type is always allowed.
 */
package com.evdanor.scanner.ad

import ad.callback.LoadChecker
import poly.ad.core.ADType

/**
 * 应用内广告加载检测。
 */
class AdControlLoadChecker : LoadChecker {

    override fun onCheckLoad(type: ADType): Boolean {
        return when (type) {
            ADType.OPEN -> {
                AdControl.isLoadOpen()
            }

            ADType.INTER -> {
                AdControl.isLoadInter()
            }

            else -> {
                true
            }
        }
    }

}
