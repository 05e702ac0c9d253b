/*
 * A Function1 wrapper over two NoticeConfirmActivity callbacks that returns their result. One
 * callback receives a boolean choice and the other receives a View click.
 */
package com.evdanor.scanner.ui.guide;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NoticeConfirmFunction implements Function1 {

    public final int kind;
    public final NoticeConfirmActivity activity;

    public NoticeConfirmFunction(NoticeConfirmActivity noticeConfirmActivity, int i) {
        this.kind = i;
        this.activity = noticeConfirmActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 unboxes the argument as a Boolean, so a null or non-Boolean argument throws. Any
        // other kind casts the argument to View for the skip handler.
        switch (this.kind) {
            case 0:
                return NoticeConfirmActivity.onNoticeChoiceResult(this.activity, ((Boolean) obj).booleanValue());
            default:
                return NoticeConfirmActivity.onSkipNoticeClicked(this.activity, (View) obj);
        }
    }
}
