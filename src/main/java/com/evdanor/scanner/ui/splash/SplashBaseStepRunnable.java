/*
 * Packages six splash-screen steps as Runnables, each bound to one activity and chosen by index,
 * so one class supplies a Runnable for every step. Calling run invokes the static method on
 * SplashBaseActivity that the index picks.
 */
package com.evdanor.scanner.ui.splash;

public final class SplashBaseStepRunnable implements Runnable {
    public final int index;
    public final SplashBaseActivity activity;

    public SplashBaseStepRunnable(SplashBaseActivity splashBaseActivity, int i) {
        this.index = i;
        this.activity = splashBaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The index is final, so a given instance always runs the same step however often it is
        // run.
        switch (this.index) {
            case 0:
                SplashBaseActivity.proceedWithDeepLink(this.activity);
                return;
            case 1:
                SplashBaseActivity.startMainOnDeepLinkError(this.activity);
                return;
            case 2:
                SplashBaseActivity.startMainOnDeepLinkFound(this.activity);
                return;
            case 3:
                SplashBaseActivity.proceedToDeepLink(this.activity);
                return;
            case 4:
                SplashBaseActivity.startMainActivity(this.activity);
                return;
            // Indexes other than 0 through 4 all run startMainAfterDeepLink.
            default:
                SplashBaseActivity.startMainAfterDeepLink(this.activity);
                return;
        }
    }
}
