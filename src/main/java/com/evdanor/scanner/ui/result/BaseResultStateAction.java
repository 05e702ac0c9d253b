/*
 * Binds a BaseResultActivity to one of six argument-free callbacks, covering ad close and failure,
 * permission grant and denial, reward and dialog dismissal, so each can be handed out as a
 * Function0.
 */
package com.evdanor.scanner.ui.result;

import kotlin.jvm.functions.Function0;

/** Runs the {@link BaseResultActivity} callback selected by {@code action}. */
public final class BaseResultStateAction implements Function0 {

    public final int action;

    public final BaseResultActivity activity;

    public BaseResultStateAction(BaseResultActivity baseResultActivity, int i) {
        this.action = i;
        this.activity = baseResultActivity;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4 are matched explicitly; 5 and any other value run the dialog-dismissed
        // handler, so an out-of-range code is never rejected.
        switch (this.action) {
            case 0:
                return BaseResultActivity.onAdClosed(this.activity);
            case 1:
                return BaseResultActivity.onAdFailed(this.activity);
            case 2:
                return BaseResultActivity.onPermissionGranted(this.activity);
            case 3:
                return BaseResultActivity.onPermissionDenied(this.activity);
            case 4:
                return BaseResultActivity.onRewardEarned(this.activity);
            default:
                return BaseResultActivity.onDialogDismissed(this.activity);
        }
    }
}
