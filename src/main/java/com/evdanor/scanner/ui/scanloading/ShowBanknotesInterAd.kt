/*
 * Shows the Is_004 interstitial through AdControl, then opens ScanBanknotesResultActivity with 1
 * and the first list entry and finishes this activity, both when the ad closes and when it fails.
 */
package com.evdanor.scanner.ui.scanloading

import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesResultActivity
import ad.callback.AdListenerAdapter

suspend fun BaseScanLoadingOrFailActivity.showBanknotesInterAd(list: List<CurrencyHelper>) {
    AdControl.showInter(this, "Is_004", object : AdListenerAdapter() {
        override fun onClose() {
            super.onClose()
            // list[0] throws on an empty list, so callers must pass at least one entry.
            ScanBanknotesResultActivity.launch(this@showBanknotesInterAd, 1, list[0])
            finish()
        }

        override fun onFail() {
            super.onFail()
            ScanBanknotesResultActivity.launch(this@showBanknotesInterAd, 1, list[0])
            finish()
        }
    })
}
