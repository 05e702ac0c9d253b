/*
 * Wraps a BaseViewHolder as a no-argument function that calls one of six static helpers, chosen by
 * kind. Kind 0 selects coupon detail, 1 the hot news adapter, 2 the news view, 3 the weather news
 * view, 4 the currency info view, and any other value the food info view.
 */
package com.evdanor.scanner.ui.coupons;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdanor.scanner.ui.news.adapter.NewsHotAdapter;
import com.evdanor.scanner.ui.news.widget.NewsView;
import com.evdanor.scanner.ui.news.widget.WeatherNewsView;
import com.evdanor.scanner.ui.widget.CurrencyInfoView;
import com.evdanor.scanner.ui.widget.FoodInfoView;

import kotlin.jvm.functions.Function0;

public final class ViewHolderSupplier implements Function0 {
    // Selects which view's holder callback invoke() forwards to.
    public final int kind;
    public final BaseViewHolder holder;

    public ViewHolderSupplier(BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.holder = baseViewHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CouponsDetailActivity.hideAdContainer(holder);
            case 1:
                return NewsHotAdapter.hideFirstChild(holder);
            case 2:
                return NewsView.hideAdContainer(holder);
            case 3:
                return WeatherNewsView.hideItemChild(holder);
            case 4:
                return CurrencyInfoView.hideAdChildView(holder);
            default:
                return FoodInfoView.hideAdChild(holder);
        }
    }
}
