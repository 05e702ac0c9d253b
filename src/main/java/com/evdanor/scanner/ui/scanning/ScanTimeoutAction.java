/*
 * Runs one of four static ScanTimeoutActivity handlers as a no-argument Kotlin function. The
 * target is typed Object because its real type depends on the id.
 */
package com.evdanor.scanner.ui.scanning;

import com.evdanor.scanner.databinding.ActivityScanTimeoutBinding;

import kotlin.jvm.functions.Function0;

public final class ScanTimeoutAction implements Function0 {
    public final int id;
    public final Object target;

    public ScanTimeoutAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 2 require target to be the ScanTimeoutActivity, while every other id requires
        // an ActivityScanTimeoutBinding. A mismatched pair throws ClassCastException only when
        // invoke runs, not at construction.
        switch (this.id) {
            case 0:
                return ScanTimeoutActivity.initView$lambda$5((ScanTimeoutActivity) this.target);
            case 1:
                return ScanTimeoutActivity.initView$lambda$6((ScanTimeoutActivity) this.target);
            case 2:
                return ScanTimeoutActivity.initView$lambda$7((ScanTimeoutActivity) this.target);
            default:
                return ScanTimeoutActivity.initView$lambda$1((ActivityScanTimeoutBinding) this.target);
        }
    }
}
