/*
 * Adapts nine BaseScanBanknotesFragment click handlers to Function1, so a single class covers
 * close, flash, gallery, shutter, help, camera switch, zoom and history clicks. Each instance is
 * fixed to one fragment and one action code, and invoke casts the clicked object to View and
 * forwards it with the fragment.
 */
package com.evdanor.scanner.ui.scanbanknotes;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Forwards a view click to the {@link BaseScanBanknotesFragment} handler selected by {@code action}. */
public final class BaseScanBanknotesClickAdapter implements Function1 {

    public final int action;

    public final BaseScanBanknotesFragment fragment;

    public BaseScanBanknotesClickAdapter(BaseScanBanknotesFragment baseScanBanknotesFragment, int i) {
        this.action = i;
        this.fragment = baseScanBanknotesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 7 are matched in the order close, flash, gallery, shutter, help, switch
        // camera, zoom in, zoom out; 8 and any other value reach the history handler.
        switch (this.action) {
            case 0:
                return BaseScanBanknotesFragment.onCloseClick(this.fragment, (View) obj);
            case 1:
                return BaseScanBanknotesFragment.onFlashClick(this.fragment, (View) obj);
            case 2:
                return BaseScanBanknotesFragment.onGalleryClick(this.fragment, (View) obj);
            case 3:
                return BaseScanBanknotesFragment.onShutterClick(this.fragment, (View) obj);
            case 4:
                return BaseScanBanknotesFragment.onHelpClick(this.fragment, (View) obj);
            case 5:
                return BaseScanBanknotesFragment.onSwitchCameraClick(this.fragment, (View) obj);
            case 6:
                return BaseScanBanknotesFragment.onZoomInClick(this.fragment, (View) obj);
            case 7:
                return BaseScanBanknotesFragment.onZoomOutClick(this.fragment, (View) obj);
            default:
                return BaseScanBanknotesFragment.onHistoryClick(this.fragment, (View) obj);
        }
    }
}
