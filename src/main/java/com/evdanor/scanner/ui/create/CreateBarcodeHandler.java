/*
 * Forwards one-argument callbacks to instance methods of the held CreateBarcodeActivity, chosen by
 * kind. Kinds 0 to 3 take the View for close, back, create and bar clicks, and any other kind
 * takes a CreateEnableEvent.
 */
package com.evdanor.scanner.ui.create;

import android.view.View;

import com.evdanor.scanner.ui.bus.CreateEnableEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateBarcodeHandler implements Function1 {
    // Selects which activity method invoke() forwards to.
    public final int kind;
    public final CreateBarcodeActivity activity;

    public CreateBarcodeHandler(CreateBarcodeActivity createBarcodeActivity, int i) {
        this.kind = i;
        this.activity = createBarcodeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                activity.onCloseClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                activity.onBackClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                activity.onCreateClick((View) obj);
                return Unit.INSTANCE;
            case 3:
                activity.onBarClick((View) obj);
                return Unit.INSTANCE;
            default:
                activity.onCreateEnableChanged((CreateEnableEvent) obj);
                return Unit.INSTANCE;
        }
    }
}
