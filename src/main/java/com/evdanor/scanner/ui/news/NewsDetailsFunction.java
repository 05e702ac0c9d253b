/*
 * Serves as the Function0 factory behind several lazily created members of a NewsDetailsActivity.
 * The kind fixed at construction selects which static lazy builder runs against the stored
 * activity, and its result is returned unchanged.
 */
package com.evdanor.scanner.ui.news;

import kotlin.jvm.functions.Function0;

public final class NewsDetailsFunction implements Function0 {
    public final int kind;
    public final NewsDetailsActivity activity;

    public NewsDetailsFunction(NewsDetailsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NewsDetailsActivity.lazyViewModel(this.activity);
            case 1:
                return NewsDetailsActivity.lazyVoiceBinding(this.activity);
            case 2:
                return NewsDetailsActivity.lazyVideoBinding(this.activity);
            case 3:
                return NewsDetailsActivity.lazyRecommendAdapter(this.activity);
            case 4:
                return NewsDetailsActivity.lazyHeaderBinding(this.activity);
            case 5:
                return NewsDetailsActivity.lazyFooterBinding(this.activity);
            // Any kind outside 0 to 5, negative values included, reaches this builder.
            default:
                return NewsDetailsActivity$recommendAdapter$2$1$1.lazyInit(this.activity);
        }
    }
}
