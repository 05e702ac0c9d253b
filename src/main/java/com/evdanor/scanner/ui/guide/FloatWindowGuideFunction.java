package com.evdanor.scanner.ui.guide;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler routed by kind; the clicked View is not read. Kind 0 is the close click (startNext);
 * kind 1 and any other kind run the body shared by the viewLottie and tvOpen clicks, which opens
 * the overlay permission page.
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
                this.activity.startNext();
                return Unit.INSTANCE;
            case 1:
            default:
                XXPermissions.startPermissionActivity(this.activity, Permission.SYSTEM_ALERT_WINDOW);
                return Unit.INSTANCE;
        }
    }
}
