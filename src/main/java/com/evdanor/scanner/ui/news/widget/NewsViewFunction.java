/*
 * Turns NewsView clicks into a Function1. Kind 0 sends the clicked View to the more handler and
 * any other kind to the refresh handler, each with the stored NewsView.
 */
package com.evdanor.scanner.ui.news.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NewsViewFunction implements Function1 {
    public final int kind;
    public final NewsView newsView;

    public NewsViewFunction(NewsView newsView, int i) {
        this.kind = i;
        this.newsView = newsView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsView.onMoreClick(this.newsView, (View) obj);
            default:
                return NewsView.onRefreshClick(this.newsView, (View) obj);
        }
    }
}
