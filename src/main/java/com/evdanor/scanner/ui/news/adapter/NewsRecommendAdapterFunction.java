/*
 * Binds a recommendation row's position and NewsLocalBean to a Function1 click callback, so
 * NewsRecommendAdapter's static handlers receive the item along with the clicked View. Kind 0
 * selects onItemClick and any other kind onMoreClick, and the handler's return value is passed
 * back from invoke.
 */
package com.evdanor.scanner.ui.news.adapter;

import android.view.View;

import com.evdanor.scanner.model.NewsData;

import kotlin.jvm.functions.Function1;

public final class NewsRecommendAdapterFunction implements Function1 {
    public final int kind;
    public final NewsRecommendAdapter adapter;
    public final int position;
    public final NewsData.NewsLocalBean bean;

    /**
     * Position is the second parameter and kind the last, so the two ints must not be swapped when
     * constructing.
     */
    public NewsRecommendAdapterFunction(NewsRecommendAdapter newsRecommendAdapter, int i, NewsData.NewsLocalBean newsLocalBean, int i2) {
        this.kind = i2;
        this.adapter = newsRecommendAdapter;
        this.position = i;
        this.bean = newsLocalBean;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsRecommendAdapter.onItemClick(this.adapter, this.position, this.bean, (View) obj);
            default:
                return NewsRecommendAdapter.onMoreClick(this.adapter, this.position, this.bean, (View) obj);
        }
    }
}
