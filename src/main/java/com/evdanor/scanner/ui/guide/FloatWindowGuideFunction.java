package com.evdanor.scanner.ui.guide;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click handler routed by kind; the argument must be a View, and any kind other than 0 or 1 goes
 * to onOpenSettingsClick.
 */
public final class FloatWindowGuideFunction implements Function1 {

    public final int kind;
    public final FloatWindowGuideActivity activity;

    public FloatWindowGuideFunction(FloatWindowGuideActivity floatWindowGuideActivity, int i) {
        this.kind = i;
        this.activity = floatWindowGuideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatWindowGuideActivity.onContinueClick(this.activity, (View) obj);
            case 1:
                return FloatWindowGuideActivity.onPermissionButtonClick(this.activity, (View) obj);
            default:
                return FloatWindowGuideActivity.onOpenSettingsClick(this.activity, (View) obj);
        }
    }
}
