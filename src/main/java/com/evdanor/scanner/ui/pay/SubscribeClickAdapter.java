/*
 * Turns SubscribeActivity's static click handlers into Function1 callbacks: each instance fixes an
 * activity and an action code, and invoke casts its argument to View and hands both to the
 * matching handler.
 */
package com.evdanor.scanner.ui.pay;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Forwards a view click to the {@link SubscribeActivity} handler selected by {@code action}. */
public final class SubscribeClickAdapter implements Function1 {

    public final int action;

    public final SubscribeActivity activity;

    public SubscribeClickAdapter(SubscribeActivity subscribeActivity, int i) {
        this.action = i;
        this.activity = subscribeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 2 pick close, subscribe and restore; any other code, such as 3 or -1, reaches
        // the policy handler.
        switch (this.action) {
            case 0:
                return SubscribeActivity.onCloseClick(this.activity, (View) obj);
            case 1:
                return SubscribeActivity.onSubscribeClick(this.activity, (View) obj);
            case 2:
                return SubscribeActivity.onRestoreClick(this.activity, (View) obj);
            default:
                return SubscribeActivity.onPolicyClick(this.activity, (View) obj);
        }
    }
}
