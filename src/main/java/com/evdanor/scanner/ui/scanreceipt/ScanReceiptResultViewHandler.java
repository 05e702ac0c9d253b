/*
 * Dispatches callbacks for the receipt result activity through one Function1 class, whose index,
 * fixed at construction, selects one of fifteen static handlers on ScanReceiptResultActivity.
 * Indexes 0 to 9 and the default take a View, while 10 to 13 take a Boolean delete result, a
 * UiState, a Double tip percent and an OnBackPressedCallback in that order. The caller must pair
 * each index with an argument of the matching type, because a mismatch fails only when invoke
 * runs.
 */
package com.evdanor.scanner.ui.scanreceipt;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class ScanReceiptResultViewHandler implements Function1 {
    public final int index;
    public final ScanReceiptResultActivity activity;

    public ScanReceiptResultViewHandler(ScanReceiptResultActivity scanReceiptResultActivity, int i) {
        this.index = i;
        this.activity = scanReceiptResultActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ScanReceiptResultActivity.onShareClick(this.activity, (View) obj);
            case 1:
                return ScanReceiptResultActivity.onDeleteClick(this.activity, (View) obj);
            case 2:
                return ScanReceiptResultActivity.onPreviewClick(this.activity, (View) obj);
            case 3:
                return ScanReceiptResultActivity.onRescanClick(this.activity, (View) obj);
            case 4:
                return ScanReceiptResultActivity.onTipOnSubtotalClick(this.activity, (View) obj);
            case 5:
                return ScanReceiptResultActivity.onTipOnTotalClick(this.activity, (View) obj);
            case 6:
                return ScanReceiptResultActivity.onSubtotalEditClick(this.activity, (View) obj);
            case 7:
                return ScanReceiptResultActivity.onTaxEditClick(this.activity, (View) obj);
            case 8:
                return ScanReceiptResultActivity.onTotalEditClick(this.activity, (View) obj);
            case 9:
                return ScanReceiptResultActivity.onTipPercentEditClick(this.activity, (View) obj);
            case 10:
                // Unboxing here means a null argument throws NullPointerException and a
                // non-Boolean throws ClassCastException before onDeleteResult is reached.
                return ScanReceiptResultActivity.onDeleteResult(this.activity, ((Boolean) obj).booleanValue());
            case 11:
                return ScanReceiptResultActivity.onUiStateChanged(this.activity, (ScanReceiptResultViewModel.UiState) obj);
            case 12:
                return ScanReceiptResultActivity.onTipPercentChanged(this.activity, ((Double) obj).doubleValue());
            case 13:
                return ScanReceiptResultActivity.onBackPressedCallback(this.activity, (OnBackPressedCallback) obj);
            // Every index outside 0 to 13 ends here, with the argument cast to View for
            // onBackClick.
            default:
                return ScanReceiptResultActivity.onBackClick(this.activity, (View) obj);
        }
    }
}
