/*
 * Wraps a ScanFoodDetailActivity as a one-argument Kotlin function whose handler is chosen by an
 * integer id set at construction, and returns that handler's result.
 */
package com.evdanor.scanner.ui.scanfood;

import android.view.View;

import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

public final class ScanFoodClickListener implements Function1 {
    public final int id;
    public final ScanFoodDetailActivity activity;

    public ScanFoodClickListener(ScanFoodDetailActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Ids 0 to 3 treat the argument as a clicked View. Any other id, not only 4, treats it as
        // a VipChange event, so a View passed there fails the cast.
        switch (this.id) {
            case 0:
                return ScanFoodDetailActivity.initViews$lambda$16(this.activity, (View) o);
            case 1:
                return ScanFoodDetailActivity.initViews$lambda$17(this.activity, (View) o);
            case 2:
                return ScanFoodDetailActivity.initViews$lambda$18(this.activity, (View) o);
            case 3:
                return ScanFoodDetailActivity.initViews$lambda$19(this.activity, (View) o);
            default:
                return ScanFoodDetailActivity.initObservers$lambda$0(this.activity, (VipChange) o);
        }
    }
}
