/*
 * Receives activity results and forwards them to static PhotoSourcePickDialog handlers. Kind 0
 * passes the result as a Boolean to onPictureTaken, and any other kind passes it as a Uri to
 * onImagePicked. A null result passes through unchanged, since only a cast is applied.
 */
package com.evdanor.scanner.ui.dialog;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

// Activity results of PhotoSourcePickDialog: kind 0 receives a Boolean,
// any other kind a Uri.
public final class PhotoSourcePickResultCallback implements ActivityResultCallback {
    public final PhotoSourcePickDialog dialog;
    public final int kind;

    public PhotoSourcePickResultCallback(PhotoSourcePickDialog photoSourcePickDialog, int kind) {
        this.kind = kind;
        this.dialog = photoSourcePickDialog;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                PhotoSourcePickDialog.onPictureTaken(dialog, (Boolean) obj);
                return;
            default:
                PhotoSourcePickDialog.onImagePicked(dialog, (Uri) obj);
                return;
        }
    }
}
