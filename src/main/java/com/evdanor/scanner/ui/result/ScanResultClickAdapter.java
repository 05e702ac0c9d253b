/*
 * Adapts five ScanResultActivity click handlers to Function1: each instance keeps one activity and
 * one action code, and every invoke casts its argument to View and forwards it.
 */
package com.evdanor.scanner.ui.result;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Forwards a view click to the {@link ScanResultActivity} handler selected by {@code action}. */
public final class ScanResultClickAdapter implements Function1 {

    public final int action;

    public final ScanResultActivity activity;

    public ScanResultClickAdapter(ScanResultActivity scanResultActivity, int i) {
        this.action = i;
        this.activity = scanResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 3 pick back, copy, share and search; 4 and any other value, for example 9,
        // reach the favorite handler.
        switch (this.action) {
            case 0:
                return ScanResultActivity.onBackClick(this.activity, (View) obj);
            case 1:
                return ScanResultActivity.onCopyClick(this.activity, (View) obj);
            case 2:
                return ScanResultActivity.onShareClick(this.activity, (View) obj);
            case 3:
                return ScanResultActivity.onSearchClick(this.activity, (View) obj);
            default:
                return ScanResultActivity.onFavoriteClick(this.activity, (View) obj);
        }
    }
}
