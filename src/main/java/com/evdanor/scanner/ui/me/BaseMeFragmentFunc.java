/*
 * Wraps a BaseMeFragment as a one-argument Kotlin function for the handlers named after
 * onCreateContentView: ids 0 to 5 take a View and call lambdas $0 to $5, while any other id takes
 * a VipChange event and calls lambda $6.
 */
package com.evdanor.scanner.ui.me;

import android.view.View;

import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

public final class BaseMeFragmentFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final BaseMeFragment fragment;

    public BaseMeFragmentFunc(BaseMeFragment baseMeFragment, int i) {
        this.id = i;
        this.fragment = baseMeFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // A View passed with an unmatched id such as 6 reaches the default branch and fails its
        // VipChange cast with ClassCastException, so the id and the argument type must agree.
        switch (this.id) {
            case 0: return BaseMeFragment.onCreateContentView$lambda$0(this.fragment, (View) p0);
            case 1: return BaseMeFragment.onCreateContentView$lambda$1(this.fragment, (View) p0);
            case 2: return BaseMeFragment.onCreateContentView$lambda$2(this.fragment, (View) p0);
            case 3: return BaseMeFragment.onCreateContentView$lambda$3(this.fragment, (View) p0);
            case 4: return BaseMeFragment.onCreateContentView$lambda$4(this.fragment, (View) p0);
            case 5: return BaseMeFragment.onCreateContentView$lambda$5(this.fragment, (View) p0);
            default: return BaseMeFragment.onCreateContentView$lambda$6(this.fragment, (VipChange) p0);
        }
    }
}
