/*
 * Supplies lazily built values for three news screens through one Function0. The kind given at
 * construction picks which screen's static lazyInit receives the stored activity, and invoke
 * returns whatever that call returns.
 */
package com.evdanor.scanner.ui.news;

import com.evdanor.scanner.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class NewsActivityFunction implements Function0 {
    public final int kind;
    public final BaseActivity target;

    public NewsActivityFunction(BaseActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HotNewsActivity.lazyInit((HotNewsActivity) this.target);
            case 1:
                return NewsOriginalActivity.lazyInit((NewsOriginalActivity) this.target);
            // Any kind other than 0 or 1 lands here, so the target must then be a NewsReadActivity
            // or the cast throws ClassCastException.
            default:
                return NewsReadActivity.lazyInit((NewsReadActivity) this.target);
        }
    }
}
