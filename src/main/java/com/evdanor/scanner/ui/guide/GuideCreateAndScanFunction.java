/*
 * Routes a clicked View to either the create handler or the scan handler of
 * GuideCreateAndScanActivity, chosen by kind. It always returns Unit, whatever the handler does.
 */
package com.evdanor.scanner.ui.guide;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideCreateAndScanFunction implements Function1 {

    public final int kind;
    public final GuideCreateAndScanActivity activity;

    public GuideCreateAndScanFunction(GuideCreateAndScanActivity guideCreateAndScanActivity, int i) {
        this.kind = i;
        this.activity = guideCreateAndScanActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 is the create click. Every other kind is treated as the scan click.
        switch (this.kind) {
            case 0:
                this.activity.onCreateClicked((View) obj);
                return Unit.INSTANCE;
            default:
                this.activity.onScanClicked((View) obj);
                return Unit.INSTANCE;
        }
    }
}
