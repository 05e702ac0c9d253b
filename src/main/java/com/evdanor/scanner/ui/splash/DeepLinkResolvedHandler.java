/*
 * Adapts a two-argument callback to SplashBaseActivity.onDeepLinkResolved, casting both arguments
 * to String and passing them with the stored activity. A non-String argument fails with
 * ClassCastException.
 */
package com.evdanor.scanner.ui.splash;

import kotlin.jvm.functions.Function2;

public final class DeepLinkResolvedHandler implements Function2 {
    public final SplashBaseActivity activity;

    public DeepLinkResolvedHandler(SplashBaseActivity splashBaseActivity) {
        this.activity = splashBaseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return SplashBaseActivity.onDeepLinkResolved(this.activity, (String) p1, (String) p2);
    }
}
