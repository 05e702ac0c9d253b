/*
 * Drives the coupon screen end to end in a host activity: it waits for the coupon type tabs, opens
 * a coupon from the list under the first tab, checks the detail page and its copy button, and then
 * checks the detail's recommendation list. Each step waits on the views of the one before, because
 * the tab titles and list rows fill in asynchronously. The detail activity is taken from the
 * application's queue of started activities after the row click.
 */
package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.ui.coupons.CouponsDetailActivity;
import com.evdanor.scanner.ui.coupons.CouponsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coupon type tabs from the server -> the first type's list -> detail -> copy the code. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTabTest extends WithBackend {

    @Test
    public void tabsListAndCopyCode() throws Exception {
        Application app = Cards.app();
        AppCompatActivity host = Cards.host(new CouponsFragment());
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        // Five tabs is the exact count of coupon types expected from the test data. The first
        // title is read from the tab's custom view through tab_text, not from the tab's own text.
        Cards.waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("Food", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text)).getText().toString());

        RecyclerView list = host.findViewById(R.id.recycler_view);
        Cards.waitFor(() -> Cards.childWithText(list, "10% off your grocery order") != null);
        Cards.childWithText(list, "10% off your grocery order").performClick();

        CouponsDetailActivity detail = (CouponsDetailActivity) Cards.next(app);
        assertEquals("FRESH10", ((TextView) detail.findViewById(R.id.tv_coupons_code)).getText().toString());
        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals("FRESH10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The detail recommends the type's coupons not read yet.
        RecyclerView more = detail.findViewById(R.id.rv_recommend);
        Cards.waitFor(() -> Cards.childWithText(more, "Free dessert with any meal") != null);
        // The coupon just opened must be left out of its own recommendations, so its title is
        // checked as absent once another coupon has appeared in the list.
        assertNull(Cards.childWithText(more, "10% off your grocery order"));
    }
}
