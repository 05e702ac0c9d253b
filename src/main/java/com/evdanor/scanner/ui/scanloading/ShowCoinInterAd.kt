/*
 * Shows the Is_005 interstitial through AdControl, then opens ScanCoinResultActivity with 1 and
 * the first list entry and finishes this activity, on either ad close or ad failure.
 */
package com.evdanor.scanner.ui.scanloading

import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity
import ad.callback.AdListenerAdapter

suspend fun BaseScanLoadingOrFailActivity.showCoinInterAd(list: List<CurrencyHelper>) {
    AdControl.showInter(this, "Is_005", object : AdListenerAdapter() {
        override fun onClose() {
            super.onClose()
            // An empty list makes list[0] throw here, so at least one entry is required.
            ScanCoinResultActivity.launch(this@showCoinInterAd, 1, list[0])
            finish()
        }

        override fun onFail() {
            super.onFail()
            ScanCoinResultActivity.launch(this@showCoinInterAd, 1, list[0])
            finish()
        }
    })
}
