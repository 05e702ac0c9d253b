/*
 * Creates item-row bindings lazily for list holders used by three news screens. The kind chooses
 * which screen's lazyItemBinding wraps the stored BaseViewHolder: 0 for details, 1 for the
 * fragment, and any other kind for the read screen.
 */
package com.evdanor.scanner.ui.news;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function0;

public final class NewsHolderFunction implements Function0 {
    public final int kind;
    public final BaseViewHolder holder;

    public NewsHolderFunction(BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.holder = baseViewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NewsDetailsActivity.lazyItemBinding(this.holder);
            case 1:
                return NewsFragment.lazyItemBinding(this.holder);
            default:
                return NewsReadActivity.lazyItemBinding(this.holder);
        }
    }
}
