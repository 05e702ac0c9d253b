/*
 * Adapts three QrcodeStyleTemplateActivity handlers to Function1: the action code fixed at
 * construction decides both which static handler runs and what type the single argument is cast
 * to.
 */
package com.evdanor.scanner.ui.qrcodestyle;

import androidx.activity.OnBackPressedCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Forwards a callback value to the {@link QrcodeStyleTemplateActivity} handler selected by {@code action}. */
public final class QrcodeStyleCallbackAdapter implements Function1 {

    public final int action;

    public final QrcodeStyleTemplateActivity activity;

    public QrcodeStyleCallbackAdapter(QrcodeStyleTemplateActivity qrcodeStyleTemplateActivity, int i) {
        this.action = i;
        this.activity = qrcodeStyleTemplateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the chosen code throws ClassCastException; a list goes with 0,
        // an exception with 1, and any other code expects an OnBackPressedCallback.
        switch (this.action) {
            case 0:
                return QrcodeStyleTemplateActivity.onTemplatesLoaded(this.activity, (List) obj);
            case 1:
                return QrcodeStyleTemplateActivity.onTemplatesError(this.activity, (Exception) obj);
            default:
                return QrcodeStyleTemplateActivity.handleBackPressed(this.activity, (OnBackPressedCallback) obj);
        }
    }
}
