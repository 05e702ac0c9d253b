/*
 * Lets a BaseScanCoinFragment be passed as a no-argument Kotlin function, with an integer id
 * chosen at construction selecting which of four static handlers runs. Ids 0 and 1 reach the two
 * createPermissionGuide handlers. Id 2 and every unmatched id reach the two handlers on
 * BaseScanCoinFragment$requestCamera$1.
 */
package com.evdanor.scanner.ui.scancoin;

import kotlin.jvm.functions.Function0;

public final class ScanCoinFragmentAction implements Function0 {
    public final int id;
    public final BaseScanCoinFragment fragment;

    public ScanCoinFragmentAction(BaseScanCoinFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseScanCoinFragment.createPermissionGuide$lambda$0(this.fragment);
            case 1:
                return BaseScanCoinFragment.createPermissionGuide$lambda$1(this.fragment);
            case 2:
                return BaseScanCoinFragment$requestCamera$1.invoke$lambda$0(this.fragment);
            default:
                return BaseScanCoinFragment$requestCamera$1.invoke$lambda$1(this.fragment);
        }
    }
}
