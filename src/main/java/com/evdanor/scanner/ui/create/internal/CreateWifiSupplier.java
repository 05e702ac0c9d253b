/*
 * Wraps one of two CreateWifiFragment icon-reset routines as a no-argument Kotlin function over
 * the held binding, and returns that routine's result. Kind 0 resets the encryption icon, and
 * every other kind resets the hidden-network icon.
 */
package com.evdanor.scanner.ui.create.internal;

import com.evdanor.scanner.databinding.FragmentCreateWifiBinding;

import kotlin.jvm.functions.Function0;

// Binding-based callbacks of CreateWifiFragment; kind selects the handler.
public final class CreateWifiSupplier implements Function0 {
    public final FragmentCreateWifiBinding binding;
    public final int kind;

    public CreateWifiSupplier(FragmentCreateWifiBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CreateWifiFragment.resetEncryptionIcon(binding);
            default:
                return CreateWifiFragment.resetHideNetworkIcon(binding);
        }
    }
}
