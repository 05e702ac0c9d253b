/*
 * Lets a BaseScanCodeFragment be passed as a no-argument Kotlin function, with the integer id
 * fixed at construction choosing one of five static handlers. Id 0 runs the handler on
 * BaseScanCodeFragment$handleScannedResult$1$2 and ids 1 and 2 run the createPermissionGuide
 * handlers. Id 3 and any unmatched id run the two handlers on
 * BaseScanCodeFragment$requestCamera$1.
 */
package com.evdanor.scanner.ui.scanning;

import kotlin.jvm.functions.Function0;

public final class ScanCodeFragmentAction implements Function0 {
    public final int id;
    public final BaseScanCodeFragment fragment;

    public ScanCodeFragmentAction(BaseScanCodeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseScanCodeFragment$handleScannedResult$1$2.invokeSuspend$lambda$0(this.fragment);
            case 1:
                return BaseScanCodeFragment.createPermissionGuide$lambda$29(this.fragment);
            case 2:
                return BaseScanCodeFragment.createPermissionGuide$lambda$30(this.fragment);
            case 3:
                return BaseScanCodeFragment$requestCamera$1.invoke$lambda$0(this.fragment);
            default:
                return BaseScanCodeFragment$requestCamera$1.invoke$lambda$1(this.fragment);
        }
    }
}
