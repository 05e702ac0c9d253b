/*
 * Routes single-value callbacks whose target type depends on the kind. Kinds 0 and 1 treat the
 * target as a HotNewsActivity receiving a clicked View or a news List. Any other kind treats it as
 * a voice layout binding receiving a progress value.
 */
package com.evdanor.scanner.ui.news;

import android.view.View;

import com.evdanor.scanner.databinding.LayoutNewsDetailsVoiceBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NewsValueFunction implements Function1 {
    public final int kind;
    public final Object target;

    public NewsValueFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HotNewsActivity.onViewClick((HotNewsActivity) this.target, (View) obj);
            case 1:
                return HotNewsActivity.onNewsList((HotNewsActivity) this.target, (List) obj);
            default:
                // The boxed Integer is unboxed here, so a null argument throws
                // NullPointerException.
                return NewsDetailsActivity.updateVoiceProgress((LayoutNewsDetailsVoiceBinding) this.target, ((Integer) obj).intValue());
        }
    }
}
