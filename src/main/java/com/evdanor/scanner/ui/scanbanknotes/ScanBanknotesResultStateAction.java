/*
 * Binds a ScanBanknotesResultActivity to its ad-closed or ad-failed callback so either can be
 * handed out as a Function0.
 */
package com.evdanor.scanner.ui.scanbanknotes;

import kotlin.jvm.functions.Function0;

/** Runs the {@link ScanBanknotesResultActivity} callback selected by {@code action}. */
public final class ScanBanknotesResultStateAction implements Function0 {

    public final int action;

    public final ScanBanknotesResultActivity activity;

    public ScanBanknotesResultStateAction(ScanBanknotesResultActivity scanBanknotesResultActivity, int i) {
        this.action = i;
        this.activity = scanBanknotesResultActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 means closed; every other code, including 1, runs the failure handler.
        switch (this.action) {
            case 0:
                return ScanBanknotesResultActivity.onAdClosed(this.activity);
            default:
                return ScanBanknotesResultActivity.onAdFailed(this.activity);
        }
    }
}
