/*
 * Zero-argument Kotlin function bound to a LockNewsActivity: ids 0 to 5 each call one of the
 * activity's static _delegate lambdas, any other id calls couponsAdapter_delegate$lambda$14, and
 * that method's result is returned as is.
 */
package com.evdanor.scanner.ui.lock;

import kotlin.jvm.functions.Function0;

public final class LockNewsActivitySupplier implements Function0 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LockNewsActivity activity;

    public LockNewsActivitySupplier(LockNewsActivity lockNewsActivity, int i) {
        this.id = i;
        this.activity = lockNewsActivity;
    }

    @Override
    public final Object invoke() {
        // Nothing is stored here, so every call to invoke runs the chosen lambda again, and an
        // unmatched id such as 9 behaves exactly like id 6.
        switch (this.id) {
            case 0: return LockNewsActivity.pushType_delegate$lambda$0(this.activity);
            case 1: return LockNewsActivity.hasNewsExtra_delegate$lambda$1(this.activity);
            case 2: return LockNewsActivity.hasCouponsExtra_delegate$lambda$2(this.activity);
            case 3: return LockNewsActivity.wakeupBinding_delegate$lambda$4(this.activity);
            case 4: return LockNewsActivity.sleepBinding_delegate$lambda$5(this.activity);
            case 5: return LockNewsActivity.newsAdapter_delegate$lambda$13(this.activity);
            default: return LockNewsActivity.couponsAdapter_delegate$lambda$14(this.activity);
        }
    }
}
