/*
 * Wraps a BaseScanLoadingOrFailActivity as a one-argument Kotlin function for click handling. The
 * argument is cast to View and passed to one of three initViews handlers, chosen by the id fixed
 * at construction: ids 0 and 1 match directly, and every other id uses initViews$lambda$5.
 */
package com.evdanor.scanner.ui.scanloading;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ActivityClickListener implements Function1 {
    public final int id;
    public final BaseScanLoadingOrFailActivity activity;

    public ActivityClickListener(BaseScanLoadingOrFailActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                return BaseScanLoadingOrFailActivity.initViews$lambda$3(this.activity, (View) o);
            case 1:
                return BaseScanLoadingOrFailActivity.initViews$lambda$4(this.activity, (View) o);
            default:
                return BaseScanLoadingOrFailActivity.initViews$lambda$5(this.activity, (View) o);
        }
    }
}
