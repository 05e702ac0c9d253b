/*
 * Casts each new text value to CharSequence and passes it with the fragment to the matching static
 * handler, then returns that handler's result. The comment below names kinds 0 and 1, but the
 * switch sends every non-zero kind to the password handler.
 */
package com.evdanor.scanner.ui.create.internal;

import kotlin.jvm.functions.Function1;

// Forwards text changes to CreateWifiFragment.
// kind 0 - network-name field.
// kind 1 - password field.
public final class CreateWifiTextCallback implements Function1 {
    public final CreateWifiFragment fragment;
    public final int kind;

    public CreateWifiTextCallback(CreateWifiFragment createWifiFragment, int kind) {
        this.kind = kind;
        this.fragment = createWifiFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CreateWifiFragment.onWifiTextChanged(fragment, (CharSequence) obj);
            default:
                return CreateWifiFragment.onPasswordTextChanged(fragment, (CharSequence) obj);
        }
    }
}
