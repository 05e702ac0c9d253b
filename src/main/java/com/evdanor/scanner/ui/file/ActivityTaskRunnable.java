/*
 * Runs one of two activity methods when run() is called, chosen by the kind given at construction.
 * The stored BaseActivity is cast to the matching subclass only at that point.
 */
package com.evdanor.scanner.ui.file;

import com.evdanor.scanner.base.BaseActivity;

public final class ActivityTaskRunnable implements R5.a_2 {

    public final int kind;
    public final BaseActivity activity;

    public ActivityTaskRunnable(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // Kind 0 rescans the album image. Any other value, not just 1, takes the default branch,
        // so the activity must then be a ScanFromFileActivity or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                PhotoAlbumActivity.rescanImage((PhotoAlbumActivity) this.activity);
                return;
            default:
                ScanFromFileActivity.onScanFinished((ScanFromFileActivity) this.activity);
                return;
        }
    }
}
