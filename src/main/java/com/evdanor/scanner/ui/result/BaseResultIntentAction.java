/*
 * Holds an Intent together with the BaseResultActivity and, when invoked, hands both to one of
 * four static open methods chosen by the action code set at construction.
 */
package com.evdanor.scanner.ui.result;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** Runs the {@link BaseResultActivity} intent action selected by {@code action}. */
public final class BaseResultIntentAction implements Function0 {

    public final int action;

    public final BaseResultActivity activity;

    public final Intent intent;

    public BaseResultIntentAction(BaseResultActivity baseResultActivity, Intent intent, int i) {
        this.action = i;
        this.activity = baseResultActivity;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        // 0 opens the intent generally, 1 as a share and 2 as email; code 3 and any unlisted value
        // go to the dialer method, and the intent is passed as stored, null included.
        switch (this.action) {
            case 0:
                return BaseResultActivity.openIntent(this.activity, this.intent);
            case 1:
                return BaseResultActivity.openShareIntent(this.activity, this.intent);
            case 2:
                return BaseResultActivity.openEmailIntent(this.activity, this.intent);
            default:
                return BaseResultActivity.openDialerIntent(this.activity, this.intent);
        }
    }
}
