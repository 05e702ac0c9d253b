package com.evdanor.scanner.ui.news;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both branches take a View; kind 0 handles the back arrow, any other kind the more-news button.
 * Both close the screen.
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
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
