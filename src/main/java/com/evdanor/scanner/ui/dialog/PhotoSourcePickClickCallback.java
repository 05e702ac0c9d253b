/*
 * Casts each click argument to View and forwards it with the dialog to a static
 * PhotoSourcePickDialog handler, returning that handler's result. Kind 0 goes to the close
 * handler, kind 1 to the camera handler, and every other kind to the gallery handler, so kinds
 * above 2 also open the gallery route.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Click handlers of PhotoSourcePickDialog: close, camera option, gallery option.
public final class PhotoSourcePickClickCallback implements Function1 {
    public final PhotoSourcePickDialog dialog;
    public final int kind;

    public PhotoSourcePickClickCallback(PhotoSourcePickDialog photoSourcePickDialog, int kind) {
        this.kind = kind;
        this.dialog = photoSourcePickDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return PhotoSourcePickDialog.onCloseClicked(dialog, (View) obj);
            case 1:
                return PhotoSourcePickDialog.onCameraClicked(dialog, (View) obj);
            default:
                return PhotoSourcePickDialog.onGalleryClicked(dialog, (View) obj);
        }
    }
}
