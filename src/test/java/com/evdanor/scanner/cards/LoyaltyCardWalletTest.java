/*
 * Covers the saved-card wallet from home to detail. The first test saves two cards and attaches a
 * CardHolderView to a plain host. It compares the view's subtitle with the count read from the
 * DAO, and checks that tapping it starts the pack activity. It then builds that activity itself,
 * clicks the first row, and checks the detail's barcode bitmap and number. The second test opens a
 * card's detail, picks a gallery photo for the first photo slot, and waits until the card's stored
 * photo file holds the picked bytes.
 */
package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardDetailActivity;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardPackActivity;
import com.evdanor.scanner.ui.widget.CardHolderView;

import com.evdanor.scanner.db.DataDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Home counts the saved cards; the card pack lists them; a card opens its detail with the big barcode. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardWalletTest extends WithBackend {

    @Test
    public void packListsCardsAndOpensDetail() throws Exception {
        Application app = Cards.app();
        Cards.saveCard("Corner Grocery", "4006381333931");
        // The sleep gives the two saves different times. The first row clicked later is expected
        // to be Book Nook, the later save, since the final check expects its number 12345678.
        Thread.sleep(5);
        Cards.saveCard("Book Nook", "12345678");
        // Home's card holder counts them and opens the pack.
        AppCompatActivity home = Robolectric.buildActivity(Cards.Host.class).setup().get();
        CardHolderView holder = new CardHolderView(home);
        holder.attach(home);
        // Other tests of this run may have saved cards too (the app keeps one database instance).
        int n = (Integer) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> DataDatabase.Companion.getInstance().loyaltyCardDao().getCount(cont));
        // n is the DAO's count, run through runBlocking on the IO dispatcher because Room refuses
        // queries on the main thread. The expected subtitle is the count string formatted with
        // that number.
        String count = app.getString(R.string.App_loyalty_card_pack_count, String.valueOf(n));
        Cards.waitFor(() -> count.equals(holder.getBinding().tvSubtitle.getText().toString()));
        holder.getBinding().getRoot().performClick();
        // Only the started intent is checked here. The pack is built separately on the next line
        // because Robolectric does not launch started activities by itself.
        assertEquals(LoyaltyCardPackActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LoyaltyCardPackActivity pack = Robolectric.buildActivity(LoyaltyCardPackActivity.class).setup().get();
        RecyclerView list = pack.findViewById(R.id.recycler_view);
        // The pack must list every saved card, matching the same n and the same count string shown
        // on home.
        Cards.waitFor(() -> list.getAdapter().getItemCount() == n);
        assertEquals(count, ((TextView) pack.findViewById(R.id.tv_count)).getText().toString());

        list.measure(1080, 2000);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        LoyaltyCardDetailActivity detail = (LoyaltyCardDetailActivity) Cards.next(app);
        ImageView barcode = detail.findViewById(R.id.ivBarcode);
        Cards.waitFor(() -> barcode.getDrawable() != null);
        // A BitmapDrawable holding a bitmap shows that a barcode image was drawn for the card.
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
        TextView number = detail.findViewById(R.id.tvBarcodeNumber);
        assertEquals("12345678", number.getText().toString());
    }

    @Test
    public void albumPhotoFillsCardSlot() throws Exception {
        Application app = Cards.app();
        long id = Cards.saveCard("Fuel Stop", "998877");
        Intent open = new Intent(app, LoyaltyCardDetailActivity.class).putExtra("extra_loyalty_card_id", id);
        LoyaltyCardDetailActivity detail = Robolectric.buildActivity(LoyaltyCardDetailActivity.class, open).setup().get();
        Cards.waitFor(() -> "998877".equals(((TextView) detail.findViewById(R.id.tvBarcodeNumber)).getText().toString()));
        detail.findViewById(R.id.photo1Container).performClick();
        Cards.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("PhotoSourcePickDialog") != null);
        DialogFragment pick = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("PhotoSourcePickDialog");
        pick.getDialog().findViewById(R.id.optionGallery).performClick();

        // The picked image is a three-byte file in the cache directory, delivered as the data Uri
        // of the ACTION_GET_CONTENT result.
        File photo = new File(app.getCacheDir(), "front.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ShadowActivity shadow = Shadows.shadowOf(detail);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The photo is saved asynchronously, so the test polls the stored card until cardPhoto1
        // points to a file of exactly three bytes. Any exception from findCard is wrapped in an
        // AssertionError so that it fails the test.
        Cards.waitFor(() -> {
            try {
                String saved = Cards.findCard(id).getCardPhoto1();
                return saved != null && new File(saved).length() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Once the slot is filled, its delete button becomes visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnDelete1).getVisibility());
    }
}

