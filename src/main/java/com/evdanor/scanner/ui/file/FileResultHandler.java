package com.evdanor.scanner.ui.file;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * One object serves three callback roles: a predicate, an R5.c consumer and an
 * ActivityResultCallback. Each role switches on kind and forwards the target and argument to a
 * static method. The roles recognise different kind values, so an instance is built for one role,
 * and its target type must match the branch that role picks.
 */
public final class FileResultHandler implements ActivityResultCallback, R5.c {

    public final int kind;
    public final Object target;

    public FileResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 1 filters through the album activity. Every other kind, including 0 and 2, uses the
     * scan-from-file filter. Both branches cast the target to X3.c.
     */
    public boolean shouldHandle(Object obj) {
        switch (this.kind) {
            case 1:
                return PhotoAlbumActivity.filterTouch((X3.c) this.target, obj);
            default:
                return ScanFromFileActivity.filterResult((X3.c) this.target, obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 2 casts the target to FileSelectionFunction. Any other kind expects a
        // ScanFromFileFunction.
        switch (this.kind) {
            case 2:
                PhotoAlbumActivity.callAction((FileSelectionFunction) this.target, obj);
                return;
            default:
                ScanFromFileActivity.callAction((ScanFromFileFunction) this.target, obj);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kind 0 sends the result to the album activity and other kinds send it to
        // ScanFromFileActivity. In both cases the result is cast to Uri.
        switch (this.kind) {
            case 0:
                PhotoAlbumActivity.onAlbumResult((PhotoAlbumActivity) this.target, (Uri) obj);
                return;
            default:
                ScanFromFileActivity.onImagePicked((ScanFromFileActivity) this.target, (Uri) obj);
                return;
        }
    }
}
