/*
 * Routes both view clicks and event objects to ScanBanknotesResultActivity through one Function1
 * class: the action code chosen at construction selects the static handler and the type the
 * argument is cast to. Codes 2 and 3 expect RewardUnlock and VipChange events, while the others
 * expect a View.
 */
package com.evdanor.scanner.ui.scanbanknotes;

import android.view.View;

import com.evdanor.scanner.event.RewardUnlock;
import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

/** Forwards a click or event to the {@link ScanBanknotesResultActivity} handler selected by {@code action}. */
public final class ScanBanknotesResultEventAdapter implements Function1 {

    public final int action;

    public final ScanBanknotesResultActivity activity;

    public ScanBanknotesResultEventAdapter(ScanBanknotesResultActivity scanBanknotesResultActivity, int i) {
        this.action = i;
        this.activity = scanBanknotesResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing the wrong type for a code throws ClassCastException, for example a View with
        // code 2; codes 0, 1 and 4 to 7 are back, share, save, retake, unlock and VIP clicks, and
        // 8 or any other value runs copy.
        switch (this.action) {
            case 0:
                return ScanBanknotesResultActivity.onBackClick(this.activity, (View) obj);
            case 1:
                return ScanBanknotesResultActivity.onShareClick(this.activity, (View) obj);
            case 2:
                return ScanBanknotesResultActivity.onRewardUnlock(this.activity, (RewardUnlock) obj);
            case 3:
                return ScanBanknotesResultActivity.onVipChange(this.activity, (VipChange) obj);
            case 4:
                return ScanBanknotesResultActivity.onSaveClick(this.activity, (View) obj);
            case 5:
                return ScanBanknotesResultActivity.onRetakeClick(this.activity, (View) obj);
            case 6:
                return ScanBanknotesResultActivity.onUnlockClick(this.activity, (View) obj);
            case 7:
                return ScanBanknotesResultActivity.onVipClick(this.activity, (View) obj);
            default:
                return ScanBanknotesResultActivity.onCopyClick(this.activity, (View) obj);
        }
    }
}
