/*
 * Routes view clicks from the scan receipt screen to ten static handlers on ScanReceiptFragment,
 * one for each index from 0 to 9, passing the stored fragment and the clicked view. Each instance
 * keeps one final index, so a single class serves every button, and the handler's return value
 * comes back from invoke unchanged.
 */
package com.evdanor.scanner.ui.scanreceipt;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScanReceiptFragmentViewHandler implements Function1 {
    public final int index;
    public final ScanReceiptFragment fragment;

    public ScanReceiptFragmentViewHandler(ScanReceiptFragment scanReceiptFragment, int i) {
        this.index = i;
        this.fragment = scanReceiptFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts the argument to View, so passing any other type throws
        // ClassCastException when the handler is called, not when it is built.
        switch (this.index) {
            case 0:
                return ScanReceiptFragment.onDecreaseZoomClick(this.fragment, (View) obj);
            case 1:
                return ScanReceiptFragment.onIncreaseZoomClick(this.fragment, (View) obj);
            case 2:
                return ScanReceiptFragment.onGuideRequestClick(this.fragment, (View) obj);
            case 3:
                return ScanReceiptFragment.onGuideAdClick(this.fragment, (View) obj);
            case 4:
                return ScanReceiptFragment.onTakePictureClick(this.fragment, (View) obj);
            case 5:
                return ScanReceiptFragment.onBackClick(this.fragment, (View) obj);
            case 6:
                return ScanReceiptFragment.onFlashClick(this.fragment, (View) obj);
            case 7:
                return ScanReceiptFragment.onSwitchCameraClick(this.fragment, (View) obj);
            case 8:
                return ScanReceiptFragment.onAlbumClick(this.fragment, (View) obj);
            // Any index outside 0 through 8, negatives included, reaches onSopClick.
            default:
                return ScanReceiptFragment.onSopClick(this.fragment, (View) obj);
        }
    }
}
