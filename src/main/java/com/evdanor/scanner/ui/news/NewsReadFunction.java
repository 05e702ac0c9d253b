/*
 * Handles two NewsReadActivity callbacks through Function1. Kind 0 treats the argument as the
 * clicked back View, and any other kind treats it as loaded NewsReadViewModel.PageData. Each
 * forwards the argument with the activity to a static handler whose result is returned.
 */
package com.evdanor.scanner.ui.news;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NewsReadFunction implements Function1 {
    public final int kind;
    public final NewsReadActivity activity;

    public NewsReadFunction(NewsReadActivity newsReadActivity, int i) {
        this.kind = i;
        this.activity = newsReadActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsReadActivity.onBackClick(this.activity, (View) obj);
            default:
                return NewsReadActivity.onPageData(this.activity, (NewsReadViewModel.PageData) obj);
        }
    }
}
