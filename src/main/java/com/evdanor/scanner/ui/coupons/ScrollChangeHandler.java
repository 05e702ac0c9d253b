/*
 * Lets one View.OnScrollChangeListener class serve five screens by pairing kind with an untyped
 * target and forwarding every scroll event to that screen's static handler. Kinds 0 and 1 expect
 * an activity as target. Kind 2, kind 3 and any other value expect a view binding for the scan,
 * banknote and coin result screens.
 */
package com.evdanor.scanner.ui.coupons;

import android.view.View;

import com.evdanor.scanner.databinding.ActivityScanBanknotesResultBinding;
import com.evdanor.scanner.databinding.ActivityScanCoinResultBinding;
import com.evdanor.scanner.databinding.ActivityScanResultBinding;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardEditActivity;
import com.evdanor.scanner.ui.result.ScanResultActivity;
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesResultActivity;
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity;

public final class ScrollChangeHandler implements View.OnScrollChangeListener {
    // Selects which screen's scroll handler this instance forwards to.
    public final int kind;
    /**
     * Cast only when a scroll event arrives, so a wrong kind and target pairing fails then, not at
     * construction.
     */
    public final Object target;

    public ScrollChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (kind) {
            case 0:
                CouponsDetailActivity.onScrollChanged((CouponsDetailActivity) target, view, i, i2, i3, i4);
                return;
            case 1:
                LoyaltyCardEditActivity.onStoreScrollChanged((LoyaltyCardEditActivity) target, view, i, i2, i3, i4);
                return;
            case 2:
                ScanResultActivity.onScrollCheckShowAd((ActivityScanResultBinding) target, view, i, i2, i3, i4);
                return;
            case 3:
                ScanBanknotesResultActivity.onRecommendScroll((ActivityScanBanknotesResultBinding) target, view, i, i2, i3, i4);
                return;
            default:
                ScanCoinResultActivity.onScrollChangedUpdateAd((ActivityScanCoinResultBinding) target, view, i, i2, i3, i4);
                return;
        }
    }
}
