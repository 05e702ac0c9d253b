/*
 * Provides two lazily created NewsFragment members via Function0. Kind 0 builds the view model and
 * every other kind builds the adapter, each from the stored fragment.
 */
package com.evdanor.scanner.ui.news;

import kotlin.jvm.functions.Function0;

public final class NewsFragmentFunction implements Function0 {
    public final int kind;
    public final NewsFragment fragment;

    public NewsFragmentFunction(NewsFragment newsFragment, int i) {
        this.kind = i;
        this.fragment = newsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NewsFragment.lazyViewModel(this.fragment);
            default:
                return NewsFragment.lazyAdapter(this.fragment);
        }
    }
}
