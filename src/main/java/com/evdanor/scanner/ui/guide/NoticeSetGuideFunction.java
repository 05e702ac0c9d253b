package com.evdanor.scanner.ui.guide;

import com.evdanor.scanner.notify.NotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 moves on to the next screen (startNext); kinds 1, 2 and any other value run the bodies of
 * the ivAllowBg, tvOpen and ivHand clicks, which all open the notification settings. The clicked
 * View is not read.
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
                this.activity.startNext();
                return Unit.INSTANCE;
            case 1:
            case 2:
            default:
                NotificationUtils.INSTANCE.notificationSetting(this.activity, null);
                return Unit.INSTANCE;
        }
    }
}
