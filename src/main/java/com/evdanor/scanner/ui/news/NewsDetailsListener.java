/*
 * Routes single-argument callbacks of a NewsDetailsActivity to its static handlers. Clicks (back,
 * share, original, play) get the clicked View, while the data kinds get a NewsInfo or a List.
 * invoke casts the argument to the type its kind expects and returns the handler's result, so
 * pairing a kind with the wrong argument type throws ClassCastException.
 */
package com.evdanor.scanner.ui.news;

import android.view.View;

import com.evdanor.scanner.network.news.entity.NewsInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NewsDetailsListener implements Function1 {
    public final int kind;
    public final NewsDetailsActivity activity;

    public NewsDetailsListener(NewsDetailsActivity newsDetailsActivity, int i) {
        this.kind = i;
        this.activity = newsDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsDetailsActivity.onBackClick(this.activity, (View) obj);
            case 1:
                return NewsDetailsActivity.onShareClick(this.activity, (View) obj);
            case 2:
                return NewsDetailsActivity.onNewsInfo(this.activity, (NewsInfo) obj);
            case 3:
                return NewsDetailsActivity.onRecommendList(this.activity, (List) obj);
            case 4:
                return NewsDetailsActivity.onHotList(this.activity, (List) obj);
            case 5:
                return NewsDetailsActivity.onOriginalClick(this.activity, (View) obj);
            // Play-click handling covers every kind not matched above, including any value past 6.
            default:
                return NewsDetailsActivity.onPlayClick(this.activity, (View) obj);
        }
    }
}
