/*
 * Serves as both the swipe-to-refresh listener and the nested-scroll listener for news screens,
 * holding its target as a plain Object. onRefresh uses the kind to choose the target type, with 1
 * meaning NewsFragment and any other kind NewsReadActivity. onScrollChange ignores the kind and
 * always treats the target as a NewsDetailsActivity.
 */
package com.evdanor.scanner.ui.news;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NewsRefreshScrollListener implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public NewsRefreshScrollListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 1:
                NewsFragment.refreshData((NewsFragment) this.target);
                return;
            default:
                NewsReadActivity.refreshData((NewsReadActivity) this.target);
                return;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        NewsDetailsActivity.onScrollChanged((NewsDetailsActivity) this.target, nestedScrollView, i, i2, i3, i4);
    }
}
