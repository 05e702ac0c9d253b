/*
 * Wraps a ScanCoinResultActivity as a one-argument Kotlin function whose behaviour is picked by an
 * integer id given at construction. invoke casts its argument to the type the chosen static method
 * expects: a View for click handlers, or a VipChange or RewardUnlock event for observers. It then
 * returns that method's result.
 */
package com.evdanor.scanner.ui.scancoin;

import android.view.View;

import com.evdanor.scanner.event.RewardUnlock;
import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

public final class ResultClickAction implements Function1 {
    public final int id;
    public final ScanCoinResultActivity activity;

    public ResultClickAction(ScanCoinResultActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Ids 0 to 7 pick a named case, and every other value, including 8 and negatives, reaches
        // the default branch. Passing an argument of the wrong type for the id throws
        // ClassCastException at the cast.
        switch (this.id) {
            case 0:
                return ScanCoinResultActivity.initViews$lambda$23(this.activity, (View) o);
            case 1:
                return ScanCoinResultActivity.initObservers$lambda$0(this.activity, (VipChange) o);
            case 2:
                return ScanCoinResultActivity.initObservers$lambda$1(this.activity, (RewardUnlock) o);
            case 3:
                return ScanCoinResultActivity.initViews$lambda$24(this.activity, (View) o);
            case 4:
                return ScanCoinResultActivity.initViews$lambda$25(this.activity, (View) o);
            case 5:
                return ScanCoinResultActivity.initViews$lambda$26(this.activity, (View) o);
            case 6:
                return ScanCoinResultActivity.initViews$lambda$27(this.activity, (View) o);
            case 7:
                return ScanCoinResultActivity.initViews$lambda$28(this.activity, (View) o);
            default:
                return ScanCoinResultActivity.initViews$lambda$29(this.activity, (View) o);
        }
    }
}
