/*
 * Carries a row's position and NewsLocalBean into a click callback for NewsHotAdapter, so the
 * handler knows which item was tapped without deriving it from the View. Kind 0 routes to the item
 * click and any other kind to the more button.
 */
package com.evdanor.scanner.ui.news.adapter;

import android.view.View;

import com.evdanor.scanner.model.NewsData;

import kotlin.jvm.functions.Function1;

public final class NewsHotAdapterFunction implements Function1 {
    public final int kind;
    public final NewsHotAdapter adapter;
    public final int position;
    public final NewsData.NewsLocalBean bean;

    /**
     * Argument order differs from field order: position is the second parameter and kind the last,
     * so the two ints must not be swapped.
     */
    public NewsHotAdapterFunction(NewsHotAdapter newsHotAdapter, int i, NewsData.NewsLocalBean newsLocalBean, int i2) {
        this.kind = i2;
        this.adapter = newsHotAdapter;
        this.position = i;
        this.bean = newsLocalBean;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsHotAdapter.onItemClick(this.adapter, this.position, this.bean, (View) obj);
            default:
                return NewsHotAdapter.onMoreClick(this.adapter, this.position, this.bean, (View) obj);
        }
    }
}
