package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Click handlers of AdOrVipGuideBottomDialog; kind selects the handler.
public final class AdOrVipGuideClickCallback implements Function1 {
    public final AdOrVipGuideBottomDialog dialog;
    public final int kind;

    public AdOrVipGuideClickCallback(AdOrVipGuideBottomDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 are close, watch-ad and privacy, and every other value, not just 3, goes to
        // the terms handler.
        switch (kind) {
            case 0:
                return AdOrVipGuideBottomDialog.onCloseClick(dialog, (View) obj);
            case 1:
                return AdOrVipGuideBottomDialog.onWatchAdClick(dialog, (View) obj);
            case 2:
                return AdOrVipGuideBottomDialog.onPrivacyClick(dialog, (View) obj);
            // A fifth handler needs a new case, or its clicks land here.
            default:
                return AdOrVipGuideBottomDialog.onTermsClick(dialog, (View) obj);
        }
    }
}
