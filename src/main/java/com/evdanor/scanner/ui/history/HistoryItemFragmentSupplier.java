/*
 * Zero-argument Kotlin function whose target type depends on id: 0 expects a
 * FragmentHistoryItemBinding and runs hideEmptyAd$lambda$6, and any other id expects a
 * HistoryItemFragment and runs createAdapter$lambda$0.
 */
package com.evdanor.scanner.ui.history;

import com.evdanor.scanner.databinding.FragmentHistoryItemBinding;

import kotlin.jvm.functions.Function0;

public final class HistoryItemFragmentSupplier implements Function0 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    /**
     * Held as Object because the two branches need different types, and the constructor does not
     * check that it matches id.
     */
    public final Object target;

    public HistoryItemFragmentSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: return HistoryItemFragment.hideEmptyAd$lambda$6((FragmentHistoryItemBinding) this.target);
            default: return HistoryItemFragment.createAdapter$lambda$0((HistoryItemFragment) this.target);
        }
    }
}
