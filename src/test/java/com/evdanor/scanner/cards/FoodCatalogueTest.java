/*
 * Opens the food information list fragment, created through its companion newInstance factory, in
 * a host activity. It waits for a known food row, clicks the row's cl_root layout, and checks that
 * the detail activity started by that click shows the same name.
 */
package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.ui.foodinfo.FoodInfoDetailActivity;
import com.evdanor.scanner.ui.foodinfo.FoodInfoItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The food tab lists the server's food facts; a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class FoodCatalogueTest extends WithBackend {

    @Test
    public void foodListOpensDetail() throws Exception {
        Application app = Cards.app();
        AppCompatActivity host = Cards.host(FoodInfoItemFragment.Companion.newInstance());
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the row is looked up a second time for the click, only
        // after this wait has passed.
        Cards.waitFor(() -> Cards.childWithText(list, "Whole Grain Oat Flakes") != null);
        Cards.childWithText(list, "Whole Grain Oat Flakes").findViewById(R.id.cl_root).performClick();

        FoodInfoDetailActivity detail = (FoodInfoDetailActivity) Cards.next(app);
        assertEquals("Whole Grain Oat Flakes", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
