/*
 * Holds a language-selection activity and an index, and on invoke calls confirmLanguage when the
 * index is 0 or hideNativeAdView for any other index, returning that method's result.
 */
package com.evdanor.scanner.ui.selectlanguage;

import kotlin.jvm.functions.Function0;

public final class LangSelectAction implements Function0 {
    public final int index;
    public final LangSelectActivity activity;

    public LangSelectAction(LangSelectActivity langSelectActivity, int i) {
        this.index = i;
        this.activity = langSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LangSelectActivity.confirmLanguage(this.activity);
            // Any nonzero index selects this branch.
            default:
                return LangSelectActivity.hideNativeAdView(this.activity);
        }
    }
}
