/*
 * A Function1 adapter for two GuideCameraActivity click handlers. invoke casts its argument to
 * View and returns the handler's result.
 */
package com.evdanor.scanner.ui.guide;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class GuideCameraFunction implements Function1 {

    public final int kind;
    public final GuideCameraActivity activity;

    public GuideCameraFunction(GuideCameraActivity guideCameraActivity, int i) {
        this.kind = i;
        this.activity = guideCameraActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 runs the skip handler. Any other value runs the camera-permission handler.
        switch (this.kind) {
            case 0:
                return GuideCameraActivity.onSkipClick(this.activity, (View) obj);
            default:
                return GuideCameraActivity.onCameraPermissionClick(this.activity, (View) obj);
        }
    }
}
