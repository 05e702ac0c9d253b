/*
 * Wraps three deferred actions on a NewsDetailsActivity as one Runnable. Kind 0 reports that page
 * data was applied, kind 1 that layout is ready, and any other kind runs onDelayedTask.
 */
package com.evdanor.scanner.ui.news;

public final class NewsDetailsRunnable implements Runnable {
    public final int kind;
    public final NewsDetailsActivity activity;

    public NewsDetailsRunnable(NewsDetailsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewsDetailsActivity$dealPageData$1$1.onDataApplied(this.activity);
                return;
            case 1:
                NewsDetailsActivity.onLayoutReady(this.activity);
                return;
            default:
                NewsDetailsActivity.onDelayedTask(this.activity);
                return;
        }
    }
}
