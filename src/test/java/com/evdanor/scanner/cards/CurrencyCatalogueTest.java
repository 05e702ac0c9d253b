/*
 * Checks the currency catalogue screen through its coin and banknote tabs, each backed by a list
 * that fills asynchronously. The first test clicks a coin row's root layout in the fragment's own
 * recycler view, checks the coin fields and the title on the detail activity, then waits for its
 * recommendation list. The second test selects the second tab, finds the child fragment tagged
 * "f1" and opens a banknote from that fragment's list. The detail title switches to the banknote
 * string resource, and that title is what tells the two detail modes apart.
 */
package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity;
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coin / banknote tabs list the server's coins and notes; each opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyCatalogueTest extends WithBackend {

    @Test
    public void coinsTabOpensCoinDetail() throws Exception {
        Application app = Cards.app();
        AppCompatActivity host = Cards.host(new CurrencyInfoFragment());
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        // At least two tabs are needed, since the banknote test selects index 1.
        assertTrue(tabs.getTabCount() >= 2);

        RecyclerView coins = host.findViewById(R.id.recycler_view);
        Cards.waitFor(() -> Cards.childWithText(coins, "1 Crown") != null);
        // The click goes to the row's cl_root child rather than to the row found by its text, so
        // the click listener is expected on that inner layout.
        Cards.childWithText(coins, "1 Crown").findViewById(R.id.cl_root).performClick();

        CurrencyInfoDetailActivity detail = (CurrencyInfoDetailActivity) Cards.next(app);
        assertEquals("1 Crown", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Republic of Aldoria", ((TextView) detail.findViewById(R.id.tv_issuer)).getText().toString());
        assertEquals("30 mm", ((TextView) detail.findViewById(R.id.tv_diameter)).getText().toString());
        assertEquals(app.getString(R.string.App_Currency_Coin_Detail),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // With ten or more unread coins on the server, the page recommends the others.
        RecyclerView recommended = detail.findViewById(R.id.view_currency_recommend).findViewById(R.id.rv_news);
        // Waiting for one other coin to appear in the nested rv_news list is enough here; this
        // test does not check that the opened coin is absent.
        Cards.waitFor(() -> Cards.childWithText(recommended, "50 Pennies") != null);
    }

    @Test
    public void banknotesTabOpensBanknoteDetail() throws Exception {
        Application app = Cards.app();
        CurrencyInfoFragment currency = new CurrencyInfoFragment();
        AppCompatActivity host = Cards.host(currency);
        ((TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The child fragment for the selected tab exists only after the selection takes effect, so
        // this wait has to pass before its view can be read on the next line.
        Cards.waitFor(() -> currency.getChildFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView notes = currency.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recycler_view);
        Cards.waitFor(() -> Cards.childWithText(notes, "10 Crowns") != null);
        Cards.childWithText(notes, "10 Crowns").findViewById(R.id.cl_root).performClick();

        CurrencyInfoDetailActivity detail = (CurrencyInfoDetailActivity) Cards.next(app);
        assertEquals("10 Crowns", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(app.getString(R.string.App_Currency_Banknotes_Detail),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
