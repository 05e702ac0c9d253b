/*
 * Supplies a value built by a static CouponsDetailActivity method for the held activity. Kind 0
 * yields a clipboard manager, and any other kind yields an adapter.
 */
package com.evdanor.scanner.ui.coupons;

import kotlin.jvm.functions.Function0;

public final class CouponsDetailSupplier implements Function0 {
    // Selects which activity method invoke() forwards to.
    public final int kind;
    public final CouponsDetailActivity activity;

    public CouponsDetailSupplier(CouponsDetailActivity couponsDetailActivity, int i) {
        this.kind = i;
        this.activity = couponsDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CouponsDetailActivity.obtainClipboardManager(activity);
            default:
                return CouponsDetailActivity.createAdapter(activity);
        }
    }
}
