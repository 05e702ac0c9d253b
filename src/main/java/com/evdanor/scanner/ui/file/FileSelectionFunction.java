/*
 * Wraps three static handlers as a Kotlin Function1, selected by kind, and passes back their
 * return value. The argument is cast to View for the two preview-list close actions, or to
 * MotionEvent for the album touch handler.
 */
package com.evdanor.scanner.ui.file;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FileSelectionFunction implements Function1 {

    public final int kind;
    public final Object target;

    public FileSelectionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an ImgPreviewListActivity target and kind 1 its ImageAdapter. Any other
        // value expects a PhotoAlbumActivity.
        switch (this.kind) {
            case 0:
                return ImgPreviewListActivity.closeOnClick((ImgPreviewListActivity) this.target, (View) obj);
            case 1:
                return ImgPreviewListActivity.ImageAdapter.closeAndReturn((ImgPreviewListActivity.ImageAdapter) this.target, (View) obj);
            default:
                return PhotoAlbumActivity.scanOnTouch((PhotoAlbumActivity) this.target, (MotionEvent) obj);
        }
    }
}
