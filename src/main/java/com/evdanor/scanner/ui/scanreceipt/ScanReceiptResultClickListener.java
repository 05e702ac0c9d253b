/*
 * Implements Android's OnClickListener for two result-screen controls. It calls onDecreaseClick
 * when the index is 0 and onIncreaseClick for any other index, each time passing the stored
 * activity and the clicked view.
 */
package com.evdanor.scanner.ui.scanreceipt;

import android.view.View;

public final class ScanReceiptResultClickListener implements View.OnClickListener {
    public final int index;
    public final ScanReceiptResultActivity activity;

    public ScanReceiptResultClickListener(ScanReceiptResultActivity scanReceiptResultActivity, int i) {
        this.index = i;
        this.activity = scanReceiptResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                ScanReceiptResultActivity.onDecreaseClick(this.activity, it);
                return;
            // Any nonzero index takes this branch, not only 1.
            default:
                ScanReceiptResultActivity.onIncreaseClick(this.activity, it);
                return;
        }
    }
}
