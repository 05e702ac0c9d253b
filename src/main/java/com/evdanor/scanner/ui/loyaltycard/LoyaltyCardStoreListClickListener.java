/*
 * Click listener bound to a LoyaltyCardStoreListActivity: id 0 forwards the clicked View to
 * setupClicks$lambda$2, and any other id forwards it to setupClicks$lambda$3.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

public final class LoyaltyCardStoreListClickListener implements View.OnClickListener {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardStoreListActivity activity;

    public LoyaltyCardStoreListClickListener(LoyaltyCardStoreListActivity loyaltyCardStoreListActivity, int i) {
        this.id = i;
        this.activity = loyaltyCardStoreListActivity;
    }

    @Override
    public final void onClick(View view) {
        // The View is passed on as received, with no cast, so no argument check takes place here.
        switch (this.id) {
            case 0: LoyaltyCardStoreListActivity.setupClicks$lambda$2(this.activity, view); break;
            default: LoyaltyCardStoreListActivity.setupClicks$lambda$3(this.activity, view);
        }
    }
}
