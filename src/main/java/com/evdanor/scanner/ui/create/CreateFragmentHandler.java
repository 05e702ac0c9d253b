/*
 * Forwards one-argument callbacks to static CreateFragment handlers for the held fragment. Kind 0
 * takes a VipChange event, kind 1 the View for the add-my-QR click, and any other kind the View
 * for the my-QR click.
 */
package com.evdanor.scanner.ui.create;

import android.view.View;

import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

public final class CreateFragmentHandler implements Function1 {
    // Selects which fragment method invoke() forwards to.
    public final int kind;
    public final CreateFragment fragment;

    public CreateFragmentHandler(CreateFragment createFragment, int i) {
        this.kind = i;
        this.fragment = createFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CreateFragment.onVipChanged(fragment, (VipChange) obj);
            case 1:
                return CreateFragment.onMyQrAddClick(fragment, (View) obj);
            default:
                return CreateFragment.onMyQrClick(fragment, (View) obj);
        }
    }
}
