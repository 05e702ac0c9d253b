/*
 * Routes clicks on the Wi-Fi creation screen to one of two static CreateWifiFragment handlers,
 * passing the held binding, the fragment and the clicked view. Kind 0 goes to the encryption-type
 * handler and any other kind to the hidden-network handler, so only zero and non-zero are told
 * apart.
 */
package com.evdanor.scanner.ui.create.internal;

import android.view.View;

import com.evdanor.scanner.databinding.FragmentCreateWifiBinding;

// Click handlers for the Wi-Fi encryption-type row and the hidden-network row.
public final class CreateWifiClickListener implements View.OnClickListener {
    public final FragmentCreateWifiBinding binding;
    public final CreateWifiFragment fragment;
    public final int kind;

    public CreateWifiClickListener(int kind, FragmentCreateWifiBinding binding, CreateWifiFragment createWifiFragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = createWifiFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CreateWifiFragment.onEncryptionClick(binding, fragment, view);
                return;
            default:
                CreateWifiFragment.onHideNetworkClick(binding, fragment, view);
                return;
        }
    }
}
