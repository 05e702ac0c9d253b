package com.evdanor.scanner.ui.news;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Both branches take a View; kind 0 handles back, any other kind handles refresh.
 */
public final class NewsOriginalFunction implements Function1 {
    public final int kind;
    public final NewsOriginalActivity activity;

    public NewsOriginalFunction(NewsOriginalActivity newsOriginalActivity, int i) {
        this.kind = i;
        this.activity = newsOriginalActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsOriginalActivity.onBackClick(this.activity, (View) obj);
            default:
                return NewsOriginalActivity.onRefreshClick(this.activity, (View) obj);
        }
    }
}
