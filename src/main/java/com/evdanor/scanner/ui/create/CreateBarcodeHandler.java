package com.evdanor.scanner.ui.create;

import android.view.View;

import com.evdanor.scanner.ui.bus.CreateEnableEvent;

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
        // Kinds 0 to 3 expect the clicked View. Kind 4 and any unlisted value expect a
        // CreateEnableEvent, so a mismatched kind throws ClassCastException.
        switch (kind) {
            case 0:
                return CreateBarcodeActivity.onCloseClick(activity, (View) obj);
            case 1:
                return CreateBarcodeActivity.onBackClick(activity, (View) obj);
            case 2:
                return CreateBarcodeActivity.onCreateClick(activity, (View) obj);
            case 3:
                return CreateBarcodeActivity.onBarClick(activity, (View) obj);
            default:
                return CreateBarcodeActivity.onCreateEnableChanged(activity, (CreateEnableEvent) obj);
        }
    }
}
