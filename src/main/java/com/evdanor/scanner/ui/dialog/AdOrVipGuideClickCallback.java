/*
 * Turns clicks on the ad-or-VIP guide dialog into calls on its instance methods and always returns
 * Unit. Kind 0 goes to onCloseClick, 1 to onWatchAdClick, 2 to onPrivacyClick, and any other value
 * to onTermsClick. Each handler receives the clicked View cast from the argument.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.Unit;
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
        switch (kind) {
            case 0:
                dialog.onCloseClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                dialog.onWatchAdClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                dialog.onPrivacyClick((View) obj);
                return Unit.INSTANCE;
            default:
                dialog.onTermsClick((View) obj);
                return Unit.INSTANCE;
        }
    }
}
