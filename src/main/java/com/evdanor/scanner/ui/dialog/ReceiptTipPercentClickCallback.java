/*
 * Forwards a click on one of the tip-percent dialog's five options to a static
 * ReceiptTipPercentDialog handler, passing the dialog and the clicked View, and returns the
 * handler's result. Kinds 0 to 3 select the first to fourth option handlers. Every other kind,
 * including values above 4 and negatives, selects the fifth.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Click handlers of ReceiptTipPercentDialog; kind selects the handler.
public final class ReceiptTipPercentClickCallback implements Function1 {
    public final ReceiptTipPercentDialog dialog;
    public final int kind;

    public ReceiptTipPercentClickCallback(ReceiptTipPercentDialog receiptTipPercentDialog, int kind) {
        this.kind = kind;
        this.dialog = receiptTipPercentDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ReceiptTipPercentDialog.onFirstOptionClick(dialog, (View) obj);
            case 1:
                return ReceiptTipPercentDialog.onSecondOptionClick(dialog, (View) obj);
            case 2:
                return ReceiptTipPercentDialog.onThirdOptionClick(dialog, (View) obj);
            case 3:
                return ReceiptTipPercentDialog.onFourthOptionClick(dialog, (View) obj);
            default:
                return ReceiptTipPercentDialog.onFifthOptionClick(dialog, (View) obj);
        }
    }
}
