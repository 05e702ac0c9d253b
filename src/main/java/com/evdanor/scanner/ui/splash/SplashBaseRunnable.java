package com.evdanor.scanner.ui.splash;

import app.ads.SwitchCallback;

public final class SplashBaseRunnable implements Runnable {
    public final int index;
    /**
     * Holds a SwitchCallback for index 0 and a DeepLinkResolvedHandler otherwise. A mismatch
     * throws ClassCastException when run, not when built.
     */
    public final delegate.FunctionDelegate delegate;

    public SplashBaseRunnable(delegate.FunctionDelegate functionDelegate, int i) {
        this.index = i;
        this.delegate = functionDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                SplashBaseActivity.runCallback((SwitchCallback) this.delegate);
                return;
            default:
                SplashBaseActivity.invokeWithEmptyDeepLink((DeepLinkResolvedHandler) this.delegate);
                return;
        }
    }
}
