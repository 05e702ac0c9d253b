/*
 * Maps kinds to fourteen keypad and button handlers of the receipt-amount dialog, giving each the
 * dialog and the clicked View and returning its result. Kind 0 closes. Kinds 1 to 5 are digits 5
 * to 9, 6 is the dot, 7 is digit 0, 8 deletes and 9 is done. Kinds 10 to 12 are digits 1 to 3, and
 * any other kind is digit 4.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Key and button click handlers of ReceiptAmountEditDialog; kind selects the handler.
public final class ReceiptAmountClickCallback implements Function1 {
    public final ReceiptAmountEditDialog dialog;
    public final int kind;

    public ReceiptAmountClickCallback(ReceiptAmountEditDialog receiptAmountEditDialog, int kind) {
        this.kind = kind;
        this.dialog = receiptAmountEditDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ReceiptAmountEditDialog.onCloseClick(dialog, (View) obj);
            case 1:
                // The kind number is not the digit. For example, kind 3 calls onKey7Click and kind
                // 11 calls onKey2Click, so each button must be wired with the kind from this
                // table, not from its label.
                return ReceiptAmountEditDialog.onKey5Click(dialog, (View) obj);
            case 2:
                return ReceiptAmountEditDialog.onKey6Click(dialog, (View) obj);
            case 3:
                return ReceiptAmountEditDialog.onKey7Click(dialog, (View) obj);
            case 4:
                return ReceiptAmountEditDialog.onKey8Click(dialog, (View) obj);
            case 5:
                return ReceiptAmountEditDialog.onKey9Click(dialog, (View) obj);
            case 6:
                return ReceiptAmountEditDialog.onDotClick(dialog, (View) obj);
            case 7:
                return ReceiptAmountEditDialog.onKey0Click(dialog, (View) obj);
            case 8:
                return ReceiptAmountEditDialog.onDeleteClick(dialog, (View) obj);
            case 9:
                return ReceiptAmountEditDialog.onDoneClick(dialog, (View) obj);
            case 10:
                return ReceiptAmountEditDialog.onKey1Click(dialog, (View) obj);
            case 11:
                return ReceiptAmountEditDialog.onKey2Click(dialog, (View) obj);
            case 12:
                return ReceiptAmountEditDialog.onKey3Click(dialog, (View) obj);
            default:
                return ReceiptAmountEditDialog.onKey4Click(dialog, (View) obj);
        }
    }
}
