/*
 * Provides two callbacks for WeatherNewsView that both carry a boolean flag. The constructor used
 * fixes the kind: view then flag gives kind 0, which forwards loaded NewsViewModel.PageData, while
 * flag then view gives kind 1, which forwards a clicked View.
 */
package com.evdanor.scanner.ui.news.widget;

import android.view.View;

import com.evdanor.scanner.ui.news.NewsViewModel;

import kotlin.jvm.functions.Function1;

public final class WeatherNewsViewFunction implements Function1 {
    public final int kind;
    public final WeatherNewsView weatherNewsView;
    public final boolean flag;

    /**
     * The kind comes from the parameter order alone, not from an argument, so swapping the
     * arguments changes which handler runs.
     */
    public WeatherNewsViewFunction(WeatherNewsView weatherNewsView, boolean z) {
        this.kind = 0;
        this.weatherNewsView = weatherNewsView;
        this.flag = z;
    }

    public WeatherNewsViewFunction(boolean z, WeatherNewsView weatherNewsView) {
        this.kind = 1;
        this.flag = z;
        this.weatherNewsView = weatherNewsView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WeatherNewsView$loadData$1.onPageData(this.weatherNewsView, this.flag, (NewsViewModel.PageData) obj);
            default:
                // The flag is passed first here, matching the order that onViewClick takes.
                return WeatherNewsView.onViewClick(this.flag, this.weatherNewsView, (View) obj);
        }
    }
}
