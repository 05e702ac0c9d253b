/*
 * Forwards one-argument callbacks to static CreateMYQRActivity handlers for the held activity.
 * Kind 0 takes a CreateEnableEvent, and any other kind takes the create button's View.
 */
package com.evdanor.scanner.ui.create;

import android.view.View;

import com.evdanor.scanner.ui.bus.CreateEnableEvent;

import kotlin.jvm.functions.Function1;

public final class CreateMYQRHandler implements Function1 {
    // Selects which activity method invoke() forwards to.
    public final int kind;
    public final CreateMYQRActivity activity;

    public CreateMYQRHandler(CreateMYQRActivity createMYQRActivity, int i) {
        this.kind = i;
        this.activity = createMYQRActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CreateMYQRActivity.onCreateEnableEvent(activity, (CreateEnableEvent) obj);
            default:
                return CreateMYQRActivity.onCreateButtonClick(activity, (View) obj);
        }
    }
}
