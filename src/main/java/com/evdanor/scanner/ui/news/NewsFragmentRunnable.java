/*
 * Runs one of two deferred NewsFragment steps as a Runnable. Kind 0 signals that a data load has
 * finished, and any other kind handles a posted tab step; both receive the stored fragment.
 */
package com.evdanor.scanner.ui.news;

public final class NewsFragmentRunnable implements Runnable {
    public final int kind;
    public final NewsFragment fragment;

    public NewsFragmentRunnable(NewsFragment newsFragment, int i) {
        this.kind = i;
        this.fragment = newsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewsFragment$loadData$1.onLoadFinished(this.fragment);
                return;
            default:
                NewsFragment$initView$4$1.onTabPosted(this.fragment);
                return;
        }
    }
}
