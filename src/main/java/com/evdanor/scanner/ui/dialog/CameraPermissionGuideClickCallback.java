/*
 * Forwards a click on the camera-permission guide, with the guide and the clicked View, to a
 * static handler and returns its result. Kind 0 goes to the cancel handler, and any other kind
 * goes to the allow handler.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Click handlers of CameraPermissionGuide; kind selects the handler.
public final class CameraPermissionGuideClickCallback implements Function1 {
    public final CameraPermissionGuide guide;
    public final int kind;

    public CameraPermissionGuideClickCallback(CameraPermissionGuide cameraPermissionGuide, int kind) {
        this.kind = kind;
        this.guide = cameraPermissionGuide;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CameraPermissionGuide.onCancelClick(guide, (View) obj);
            default:
                return CameraPermissionGuide.onAllowClick(guide, (View) obj);
        }
    }
}
