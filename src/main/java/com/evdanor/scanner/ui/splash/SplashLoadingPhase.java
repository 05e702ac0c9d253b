/*
 * Wraps another Function0 and, on invoke, passes it to runAction when the index is 0 or to
 * invokeFunction otherwise, first casting it to SplashLaunchAction or SplashFinishAction. A
 * function of the other type fails with ClassCastException at invoke, not at construction.
 */
package com.evdanor.scanner.ui.splash;

import kotlin.jvm.functions.Function0;

public final class SplashLoadingPhase implements Function0 {
    public final int index;
    public final Function0 function;

    public SplashLoadingPhase(int i, Function0 function0) {
        this.index = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SplashBaseActivity.runAction((SplashLaunchAction) this.function);
            default:
                return SplashBaseActivity.invokeFunction((SplashFinishAction) this.function);
        }
    }
}
