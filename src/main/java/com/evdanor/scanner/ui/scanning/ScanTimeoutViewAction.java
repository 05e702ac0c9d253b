/*
 * Routes a View callback to an instance method of ScanTimeoutActivity, chosen by the id fixed at
 * construction. It returns Unit.INSTANCE itself because the result of those methods is not passed
 * back.
 */
package com.evdanor.scanner.ui.scanning;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanTimeoutViewAction implements Function1 {
    public final int id;
    public final ScanTimeoutActivity activity;

    public ScanTimeoutViewAction(ScanTimeoutActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Id 0 reaches onScanGuideClicked; every other id reaches onCreateGuideClicked.
        switch (this.id) {
            case 0:
                this.activity.onScanGuideClicked((View) o);
                return Unit.INSTANCE;
            default:
                this.activity.onCreateGuideClicked((View) o);
                return Unit.INSTANCE;
        }
    }
}
