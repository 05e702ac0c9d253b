/*
 * Wraps a MeFragment as a one-argument Kotlin function over a View: id 0 calls
 * onCreateContentView$lambda$1 and any other id calls onCreateContentView$lambda$2.
 */
package com.evdanor.scanner.ui.me;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class MeFragmentFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final MeFragment fragment;

    public MeFragmentFunc(MeFragment meFragment, int i) {
        this.id = i;
        this.fragment = meFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The handler's return value is returned to the caller as is, and a non-View argument
        // throws ClassCastException.
        switch (this.id) {
            case 0: return MeFragment.onCreateContentView$lambda$1(this.fragment, (View) p0);
            default: return MeFragment.onCreateContentView$lambda$2(this.fragment, (View) p0);
        }
    }
}
