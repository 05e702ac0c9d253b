/*
 * Lets a BaseScanLoadingOrFailActivity be passed as a no-argument Kotlin function, with the id
 * fixed at construction selecting the handler. Id 0 runs the handler on
 * BaseScanLoadingOrFailActivity$initScanFoods$1$1, ids 1 and 2 run initViews handlers, and any
 * other id runs initViews$lambda$8. The handler's result is returned unchanged.
 */
package com.evdanor.scanner.ui.scanloading;

import kotlin.jvm.functions.Function0;

public final class ActivityLambda implements Function0 {
    public final int id;
    public final BaseScanLoadingOrFailActivity activity;

    public ActivityLambda(BaseScanLoadingOrFailActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseScanLoadingOrFailActivity$initScanFoods$1$1.invokeSuspend$lambda$0(this.activity);
            case 1:
                return BaseScanLoadingOrFailActivity.initViews$lambda$6(this.activity);
            case 2:
                return BaseScanLoadingOrFailActivity.initViews$lambda$7(this.activity);
            default:
                return BaseScanLoadingOrFailActivity.initViews$lambda$8(this.activity);
        }
    }
}
