/*
 * Receives a choice from an XPopup selection list and hands the chosen index and text, with the
 * fragment and binding, to a static CreateWifiFragment handler. Kind 0 reports an encryption-type
 * choice and any other kind a hidden-network choice. Nothing is returned, so any change to the
 * screen happens inside the handler.
 */
package com.evdanor.scanner.ui.create.internal;

import com.evdanor.scanner.databinding.FragmentCreateWifiBinding;

import com.lxj.xpopup.interfaces.OnSelectListener;

// Forwards a selected index and text to CreateWifiFragment; kind selects the handler.
public final class CreateWifiSelectCallback implements OnSelectListener {
    public final CreateWifiFragment fragment;
    public final FragmentCreateWifiBinding binding;
    public final int kind;

    public CreateWifiSelectCallback(int kind, FragmentCreateWifiBinding binding, CreateWifiFragment createWifiFragment) {
        this.kind = kind;
        this.fragment = createWifiFragment;
        this.binding = binding;
    }

    @Override // OnSelectListener
    public final void onSelect(int index, String str) {
        switch (kind) {
            case 0:
                CreateWifiFragment.onEncryptionSelected(fragment, binding, index, str);
                return;
            default:
                CreateWifiFragment.onHideNetworkSelected(fragment, binding, index, str);
                return;
        }
    }
}
