/*
 * Lets a BaseScanResultActivity task run as a Runnable: the action code picks between refreshing
 * the result view and hiding the loading view.
 */
package com.evdanor.scanner.ui.result;

/** Runs the {@link BaseScanResultActivity} task selected by {@code action}. */
public final class BaseScanResultRunnable implements Runnable {

    public final int action;

    public final BaseScanResultActivity activity;

    public BaseScanResultRunnable(BaseScanResultActivity baseScanResultActivity, int i) {
        this.action = i;
        this.activity = baseScanResultActivity;
    }

    @Override
    public final void run() {
        // Only 0 refreshes; every other code hides the loading view.
        switch (this.action) {
            case 0:
                BaseScanResultActivity.refreshResultView(this.activity);
                return;
            default:
                BaseScanResultActivity.hideLoadingView(this.activity);
                return;
        }
    }
}
