/*
 * Wraps one of eight BaseResultActivity barcode actions as a no-argument Function0, capturing the
 * parsed barcode and the activity so the action can run later without parameters. The action code
 * alone picks the static method, and the barcode and activity are passed to it in that order
 * whichever constructor built the instance.
 */
package com.evdanor.scanner.ui.result;

import com.evdanor.scanner.model.ParsedBarcode;

import kotlin.jvm.functions.Function0;

/** Runs the {@link BaseResultActivity} barcode action selected by {@code action}. */
public final class BaseResultBarcodeAction implements Function0 {

    public final int action;

    public final ParsedBarcode barcode;

    public final BaseResultActivity activity;

    public BaseResultBarcodeAction(ParsedBarcode parsedBarcode, BaseResultActivity baseResultActivity, int i) {
        this.action = i;
        this.barcode = parsedBarcode;
        this.activity = baseResultActivity;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 6 map to copy, share, search, open link, save contact, call and message; 7
        // and every other code, negative ones included, fall to the Wi-Fi connect action.
        switch (this.action) {
            case 0:
                return BaseResultActivity.copyBarcode(this.barcode, this.activity);
            case 1:
                return BaseResultActivity.shareBarcode(this.barcode, this.activity);
            case 2:
                return BaseResultActivity.searchBarcode(this.barcode, this.activity);
            case 3:
                return BaseResultActivity.openBarcodeLink(this.barcode, this.activity);
            case 4:
                return BaseResultActivity.saveBarcodeContact(this.barcode, this.activity);
            case 5:
                return BaseResultActivity.callBarcodePhone(this.barcode, this.activity);
            case 6:
                return BaseResultActivity.sendBarcodeMessage(this.barcode, this.activity);
            default:
                return BaseResultActivity.connectBarcodeWifi(this.barcode, this.activity);
        }
    }

    /**
     * Takes the same values as the other constructor with activity and barcode swapped; the stored
     * fields and the resulting dispatch are identical.
     */
    public BaseResultBarcodeAction(BaseResultActivity baseResultActivity, ParsedBarcode parsedBarcode, int i) {
        this.action = i;
        this.activity = baseResultActivity;
        this.barcode = parsedBarcode;
    }
}
