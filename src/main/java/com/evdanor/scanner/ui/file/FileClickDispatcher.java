/*
 * Routes a View click to one of three static handlers by kind. The stored target is cast to the
 * adapter or activity that handler expects, and the clicked View is passed on unchanged.
 */
package com.evdanor.scanner.ui.file;

import android.view.View;

public final class FileClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public FileClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the preview adapter and kind 1 to the album activity. Every other value
        // goes to ScanFromFileActivity, and the target must match the chosen branch or the cast
        // throws.
        switch (this.kind) {
            case 0:
                ImgPreviewListActivity.ImageAdapter.closeOnClick((ImgPreviewListActivity.ImageAdapter) this.target, view);
                return;
            case 1:
                PhotoAlbumActivity.finishOnClick((PhotoAlbumActivity) this.target, view);
                return;
            default:
                ScanFromFileActivity.handleClick((ScanFromFileActivity) this.target, view);
                return;
        }
    }
}
