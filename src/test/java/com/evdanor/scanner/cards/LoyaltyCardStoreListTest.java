package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardStoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The store picker lists the bundled store catalogue, filters it by name and returns the
 * picked store's id. Nothing in the app starts it yet, so it is started through its own createIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardStoreListTest {

    @Test
    public void searchAndPickStore() throws Exception {
        Application app = Cards.app();
        LoyaltyCardStoreListActivity picker = Robolectric.buildActivity(LoyaltyCardStoreListActivity.class,
                LoyaltyCardStoreListActivity.Companion.createIntent(app, LoyaltyCardStoreListActivity.FROM_LOYALTY_CARD_EDIT)).setup().get();
        RecyclerView stores = picker.findViewById(R.id.recycler_view);
        Cards.waitFor(() -> stores.getAdapter().getItemCount() == 12);
        ((EditText) picker.findViewById(R.id.et_search)).setText("coffee");
        assertEquals(1, stores.getAdapter().getItemCount());
        Cards.childWithText(stores, "Coffee Corner").performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals("coffee_corner", Shadows.shadowOf(picker).getResultIntent()
                .getStringExtra(LoyaltyCardStoreListActivity.EXTRA_STORE_ID));
    }
}
