/*
 * Captures the image view, the foods-details dialog binding, a view and the ScanResultActivity so
 * that expanding or collapsing the foods image can run later as a Runnable.
 */
package com.evdanor.scanner.ui.result;

import android.view.View;
import android.widget.ImageView;

import com.evdanor.scanner.databinding.DialogFoodsDetailsBinding;

/** Runs the foods-details dialog task of {@link ScanResultActivity} selected by {@code action}. */
public final class ScanResultDialogRunnable implements Runnable {

    public final int action;

    public final ImageView imageView;

    public final DialogFoodsDetailsBinding binding;

    public final View view;

    public final ScanResultActivity activity;

    public ScanResultDialogRunnable(ImageView imageView, DialogFoodsDetailsBinding dialogFoodsDetailsBinding, View view, ScanResultActivity scanResultActivity, int i) {
        this.action = i;
        this.imageView = imageView;
        this.binding = dialogFoodsDetailsBinding;
        this.view = view;
        this.activity = scanResultActivity;
    }

    @Override
    public final void run() {
        // 0 expands the image and any other code collapses it; both handlers receive the four
        // captured references in the same order: image view, binding, view, activity.
        switch (this.action) {
            case 0:
                ScanResultActivity.expandFoodsImage(this.imageView, this.binding, this.view, this.activity);
                return;
            default:
                ScanResultActivity.collapseFoodsImage(this.imageView, this.binding, this.view, this.activity);
                return;
        }
    }
}
