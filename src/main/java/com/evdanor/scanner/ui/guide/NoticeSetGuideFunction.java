package com.evdanor.scanner.ui.guide;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 goes to skipToNextScreen; kinds 1, 2 and any other value reach the three
 * openNotificationSettings handlers. All expect a View argument.
 */
public final class NoticeSetGuideFunction implements Function1 {

    public final int kind;
    public final NoticeSetGuideActivity activity;

    public NoticeSetGuideFunction(NoticeSetGuideActivity noticeSetGuideActivity, int i) {
        this.kind = i;
        this.activity = noticeSetGuideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NoticeSetGuideActivity.skipToNextScreen(this.activity, (View) obj);
            case 1:
                return NoticeSetGuideActivity.openNotificationSettingsFromAllowBg(this.activity, (View) obj);
            case 2:
                return NoticeSetGuideActivity.openNotificationSettingsFromOpen(this.activity, (View) obj);
            default:
                return NoticeSetGuideActivity.openNotificationSettingsFromHand(this.activity, (View) obj);
        }
    }
}
