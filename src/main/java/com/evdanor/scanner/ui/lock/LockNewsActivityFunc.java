/*
 * Wraps a LockNewsActivity as a one-argument Kotlin function over a View, so one class can back
 * several click handlers: ids 0 and 1 reach the bindSleep lambdas, 2 and 3 the setupRecyclerViews
 * lambdas, and 4 and any other id the bindWakeUp lambdas.
 */
package com.evdanor.scanner.ui.lock;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LockNewsActivityFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LockNewsActivity activity;

    public LockNewsActivityFunc(LockNewsActivity lockNewsActivity, int i) {
        this.id = i;
        this.activity = lockNewsActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Ids outside 0 to 4, negatives included, fall to the default bindWakeUp$lambda$7$lambda$3
        // branch instead of failing.
        switch (this.id) {
            case 0: return LockNewsActivity.bindSleep$lambda$9$lambda$4(this.activity, (View) p0);
            case 1: return LockNewsActivity.bindSleep$lambda$9$lambda$6(this.activity, (View) p0);
            case 2: return LockNewsActivity.setupRecyclerViews$lambda$2(this.activity, (View) p0);
            case 3: return LockNewsActivity.setupRecyclerViews$lambda$3(this.activity, (View) p0);
            case 4: return LockNewsActivity.bindWakeUp$lambda$7$lambda$1(this.activity, (View) p0);
            default: return LockNewsActivity.bindWakeUp$lambda$7$lambda$3(this.activity, (View) p0);
        }
    }
}
