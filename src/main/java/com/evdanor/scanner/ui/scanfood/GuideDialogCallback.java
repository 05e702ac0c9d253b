/*
 * Holds an AdOrVipGuideBottomDialog together with a ScanFoodDetailActivity and, when run as a
 * no-argument Kotlin function, calls one of two presentUnlockAllGuideDialog handlers, passing the
 * dialog first and the activity second. Id 0 picks the first handler; every other id picks the
 * second.
 */
package com.evdanor.scanner.ui.scanfood;

import com.evdanor.scanner.ui.dialog.AdOrVipGuideBottomDialog;

import kotlin.jvm.functions.Function0;

public final class GuideDialogCallback implements Function0 {
    public final int id;
    public final AdOrVipGuideBottomDialog dialog;
    public final ScanFoodDetailActivity activity;

    public GuideDialogCallback(AdOrVipGuideBottomDialog dialog, ScanFoodDetailActivity activity, int id) {
        this.id = id;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ScanFoodDetailActivity.presentUnlockAllGuideDialog$lambda$6(this.dialog, this.activity);
            default:
                return ScanFoodDetailActivity.presentUnlockAllGuideDialog$lambda$7(this.dialog, this.activity);
        }
    }
}
