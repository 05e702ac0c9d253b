/*
 * Exercises the loyalty card editor and detail screens against the app's card store. The first
 * test passes a scanned Barcode in the extra_barcode extra, picks a colour and a store, saves, and
 * reads the entity back by the id the detail intent carries. The second saves a card, renames it
 * through the detail's edit action, then deletes it from a new editor opened by id. The third
 * feeds a faked camera capture to the editor and checks that the photo becomes the card's logo
 * file. Dialogs are found by fragment tag, and each started activity is followed from the
 * application's queue.
 */
package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.model.Barcode;
import com.google.zxing.BarcodeFormat;
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity;
import com.evdanor.scanner.model.schema.BarcodeSchema;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardDetailActivity;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;

/** A scanned number -> colour, store from the bundled catalogue via search -> saved -> detail. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardEditTest extends WithBackend {

    @Test
    public void scannedCardGetsStoreAndIsSaved() throws Exception {
        Application app = Cards.app();
        // The same string is passed as both text arguments. EAN_13 has to match the format that is
        // asserted on the saved card at the end.
        Barcode scanned = new Barcode(0L, null, "4006381333931", "4006381333931", BarcodeFormat.EAN_13,
                BarcodeSchema.OTHER, System.currentTimeMillis(), true, false, false, null, null, "", "");
        // As the scanner hands it over (BaseScanCodeFragment -> LoyaltyCardEditActivity.start).
        Intent intent = new Intent(app, LoyaltyCardEditActivity.class).putExtra("extra_barcode", scanned);
        LoyaltyCardEditActivity edit = Robolectric.buildActivity(LoyaltyCardEditActivity.class, intent).setup().get();
        assertEquals("4006381333931", ((EditText) edit.findViewById(R.id.et_card_number)).getText().toString());
        // Save is disabled right after the barcode is loaded. It is clicked only after picking a
        // store has filled in the card name.
        assertTrue(!edit.findViewById(R.id.btn_save).isEnabled());

        edit.findViewById(R.id.row_card_color).performClick();
        // The colour picker is a DialogFragment found by its tag. The fragment appears before its
        // dialog is showing, so two waits are needed before btnDone can be found inside the
        // dialog.
        Cards.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("LoyaltyCardColorPickerDialog") != null);
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("LoyaltyCardColorPickerDialog");
        Cards.waitFor(() -> picker.getDialog() != null && picker.getDialog().isShowing());
        picker.getDialog().findViewById(R.id.btnDone).performClick();

        edit.findViewById(R.id.row_search_logo).performClick();
        RecyclerView stores = edit.findViewById(R.id.recycler_stores);
        // The store list must show more than one entry before filtering, so the later count of
        // exactly one shows that the "nook" search narrowed it.
        Cards.waitFor(() -> stores.getVisibility() == View.VISIBLE && stores.getAdapter().getItemCount() > 1);
        ((EditText) edit.findViewById(R.id.et_overlay_store_search)).setText("nook");
        Cards.waitFor(() -> stores.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1080 by 2000 so that getChildAt(0) has a
        // bound row to click.
        stores.measure(1080, 2000);
        stores.layout(0, 0, 1080, 2000);
        stores.getChildAt(0).performClick();
        // Picking the store fills the card name field with that store's name.
        assertEquals("Book Nook", ((EditText) edit.findViewById(R.id.et_card_name)).getText().toString());

        edit.findViewById(R.id.btn_save).performClick();
        Cards.waitFor(edit::isFinishing);
        LoyaltyCardDetailActivity detail = (LoyaltyCardDetailActivity) Cards.next(app);
        // A newly created card opens its detail with the celebration flag set. The renaming test
        // checks that saving an existing card starts no screen at all.
        assertTrue(detail.getIntent().getBooleanExtra("extra_play_create_celebration", false));
        long id = detail.getIntent().getLongExtra("extra_loyalty_card_id", 0L);
        LoyaltyCardEntity card = Cards.findCard(id);
        assertEquals("Book Nook", card.getCardName());
        assertEquals("4006381333931", card.getCardNumber());
        assertEquals("book_nook", card.getStoreId());
        // Logo source 2 goes with a store picked from the catalogue; the camera test expects 1 for
        // a custom logo. The store colour comes from the catalogue entry, while the card colour
        // comes from the picker and only has to be non-zero.
        assertEquals(2, card.getLogoSource());
        assertEquals(Integer.valueOf(0xFF455A64), card.getStoreColor());
        assertNotEquals(0, card.getCardColor());
        assertEquals(BarcodeFormat.EAN_13, card.getBarcode().getFormat());
    }

    @Test
    public void savedCardIsRenamedThenDeleted() throws Exception {
        Application app = Cards.app();
        long id = Cards.saveCard("Daily Bakery", "5551234");
        Intent open = new Intent(app, LoyaltyCardDetailActivity.class).putExtra("extra_loyalty_card_id", id);
        LoyaltyCardDetailActivity detail = Robolectric.buildActivity(LoyaltyCardDetailActivity.class, open).setup().get();
        Toolbar bar = detail.findViewById(R.id.toolbar);
        // The toolbar title is set after the card loads asynchronously, so the test waits for it
        // before pressing edit.
        Cards.waitFor(() -> "Daily Bakery".contentEquals(bar.getTitle()));
        detail.findViewById(R.id.tvEdit).performClick();
        LoyaltyCardEditActivity edit = (LoyaltyCardEditActivity) Cards.next(app);
        EditText name = edit.findViewById(R.id.et_card_name);
        Cards.waitFor(() -> "Daily Bakery".equals(name.getText().toString()));
        // When the editor is opened from a saved card, it shows the delete row.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.row_delete_card).getVisibility());
        name.setText("Bakery");
        edit.findViewById(R.id.btn_save).performClick();
        Cards.waitFor(edit::isFinishing);
        // Saving an edit of an existing card finishes the editor without starting another
        // activity, unlike saving a new card.
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals("Bakery", Cards.findCard(id).getCardName());

        LoyaltyCardEditActivity again = Robolectric.buildActivity(LoyaltyCardEditActivity.class,
                new Intent(app, LoyaltyCardEditActivity.class).putExtra("extra_loyalty_card_id", id)).setup().get();
        // A second editor is built straight from the card id so that deletion is tested apart from
        // the detail screen. Its name field shows the renamed value once the card has loaded.
        Cards.waitFor(() -> "Bakery".equals(((EditText) again.findViewById(R.id.et_card_name)).getText().toString()));
        again.findViewById(R.id.row_delete_card).performClick();
        // Deletion goes through a confirmation dialog. Clicking the positive button's text removes
        // the card, after which findCard returns null.
        Cards.clickText(ShadowDialog.getLatestDialog(), app.getString(R.string.dialog_delete_positive_button));
        Cards.waitFor(again::isFinishing);
        assertEquals(null, Cards.findCard(id));
    }

    @Test
    public void cameraPhotoBecomesCustomLogo() throws Exception {
        Application app = Cards.app();
        // Camera permission is granted up front, so choosing the camera option goes straight to
        // the capture intent.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Barcode scanned = new Barcode(0L, null, "CARD-77", "CARD-77", BarcodeFormat.CODE_128,
                BarcodeSchema.OTHER, System.currentTimeMillis(), true, false, false, null, null, "", "");
        LoyaltyCardEditActivity edit = Robolectric.buildActivity(LoyaltyCardEditActivity.class,
                new Intent(app, LoyaltyCardEditActivity.class).putExtra("extra_barcode", scanned)).setup().get();
        ((EditText) edit.findViewById(R.id.et_card_name)).setText("Gym");
        edit.findViewById(R.id.row_custom_logo).performClick();
        Cards.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("PhotoSourcePickDialog") != null);
        DialogFragment pick = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("PhotoSourcePickDialog");
        pick.getDialog().findViewById(R.id.optionCamera).performClick();
        Cards.waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult capture = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri target = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture app is faked by writing two bytes to the EXTRA_OUTPUT Uri the editor
        // supplied, then delivering RESULT_OK with no data, as camera apps do when they write to
        // the given output.
        try (OutputStream out = app.getContentResolver().openOutputStream(target)) {
            out.write(new byte[] {7, 7});
        }
        Shadows.shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null);
        edit.findViewById(R.id.btn_save).performClick();
        Cards.waitFor(edit::isFinishing);
        LoyaltyCardDetailActivity detail = (LoyaltyCardDetailActivity) Cards.next(app);
        LoyaltyCardEntity card = Cards.findCard(detail.getIntent().getLongExtra("extra_loyalty_card_id", 0L));
        assertEquals(1, card.getLogoSource());
        // A stored logo file of exactly two bytes shows that the saved image holds the bytes
        // written for the capture.
        assertEquals(2, new File(card.getImageUrl()).length());
    }
}

