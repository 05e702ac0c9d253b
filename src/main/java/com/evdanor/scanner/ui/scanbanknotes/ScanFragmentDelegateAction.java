/*
 * Defers creating a view model owner for the banknote or coin scan fragment: invoke passes the
 * stored Function0 to the matching static helper without calling it itself.
 */
package com.evdanor.scanner.ui.scanbanknotes;

import com.evdanor.scanner.ui.scancoin.ScanCoinFragment;

import kotlin.jvm.functions.Function0;

/** Passes {@code function} to the fragment helper selected by {@code action}. */
public final class ScanFragmentDelegateAction implements Function0 {

    public final int action;

    public final Function0 function;

    public ScanFragmentDelegateAction(int i, Function0 function0) {
        this.action = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        // 0 targets the banknote fragment; any other code targets the coin fragment.
        switch (this.action) {
            case 0:
                return ScanBanknotesFragment.createViewModelOwner(this.function);
            default:
                return ScanCoinFragment.createViewModelOwner(this.function);
        }
    }
}
