/*
 * Lets one object act as both the window-insets listener and an XPopup confirm listener for a
 * LoyaltyCardEditActivity, and each callback forwards to a static method of the activity with the
 * activity passed first.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class LoyaltyCardEditInsetsCallback implements OnApplyWindowInsetsListener, OnConfirmListener {
    public final LoyaltyCardEditActivity activity;

    public LoyaltyCardEditInsetsCallback(LoyaltyCardEditActivity loyaltyCardEditActivity) {
        this.activity = loyaltyCardEditActivity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Returns whatever onCreate2 returns, so that method decides which insets go on to child
        // views.
        return LoyaltyCardEditActivity.onCreate2(this.activity, view, insets);
    }

    @Override
    public void onConfirm() {
        LoyaltyCardEditActivity.onCloseRequested2(this.activity);
    }
}
