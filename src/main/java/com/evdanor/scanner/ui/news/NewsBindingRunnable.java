/*
 * Runs a follow-up step on a view binding as a Runnable. Kind 0 passes a video-layout binding to
 * onVideoReady, and any other kind passes an original-news screen binding to onBindingReady.
 */
package com.evdanor.scanner.ui.news;

import androidx.viewbinding.ViewBinding;

import com.evdanor.scanner.databinding.ActivityNewsOriginalBinding;
import com.evdanor.scanner.databinding.LayoutNewsDetailsVideoBinding;

public final class NewsBindingRunnable implements Runnable {
    public final int kind;
    public final ViewBinding binding;

    public NewsBindingRunnable(ViewBinding viewBinding, int i) {
        this.kind = i;
        this.binding = viewBinding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewsDetailsActivity$layoutVideoBinding$2$1$1.onVideoReady((LayoutNewsDetailsVideoBinding) this.binding);
                return;
            // Every kind except 0 arrives here, so the stored binding must be an
            // ActivityNewsOriginalBinding or the cast throws ClassCastException.
            default:
                NewsOriginalActivity.onBindingReady((ActivityNewsOriginalBinding) this.binding);
                return;
        }
    }
}
