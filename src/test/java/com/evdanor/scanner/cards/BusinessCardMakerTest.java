/*
 * Walks the business-card flow from the template list to deletion in one test. Each screen change
 * goes through Cards.next, which builds the activity the previous screen asked for. Cards.waitFor
 * polls the main looper because Room and network work run on other threads, and DAO checks go
 * through Cards.onThread because Room refuses queries on the main thread. The id of the first
 * saved card is followed through favouriting and re-editing up to its deletion.
 */
package com.evdanor.scanner.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.db.DataDatabase;
import com.evdanor.scanner.model.Barcode;
import com.evdanor.scanner.model.schema.BarcodeSchema;
import com.evdanor.scanner.ui.businesscard.BusinessCardListActivity;
import com.evdanor.scanner.ui.businesscard.BusinessCardResultActivity;
import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditActivity;
import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditFragment;
import com.evdanor.scanner.ui.widget.CommonInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Server template -> edit a field with undo/redo -> saved as the user's card -> result: favourite, save, share, re-edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardMakerTest extends WithBackend {

    @Test
    public void templateEditedSavedAndFavourited() throws Exception {
        Application app = Cards.app();
        // The source travels as the enum ordinal; the list opened as MyCard leads to a card saved
        // with the BUSINESSCARD_MY schema.
        Intent start = new Intent(app, BusinessCardListActivity.class)
                .putExtra(BusinessCardListActivity.Companion.getKEY_SOURCE(), BusinessCardListActivity.Source.MyCard.ordinal());
        BusinessCardListActivity list = Robolectric.buildActivity(BusinessCardListActivity.class, start).setup().get();
        RecyclerView templates = list.findViewById(R.id.recycler_view);
        // Templates come from the backend, so the test waits for the "Classic" row; childWithText
        // lays out the list first, since a RecyclerView that has not been laid out has no child
        // rows.
        Cards.waitFor(() -> Cards.childWithText(templates, "Classic") != null);
        Cards.childWithText(templates, "Classic").performClick();

        BusinessCardEditActivity edit = (BusinessCardEditActivity) Cards.next(app);
        // Index 0 is the fragment the card's fields are checked on; its view shows the template's
        // placeholder text.
        BusinessCardEditFragment front = edit.getFragment().get(0);
        // The template's placeholder phone appears once the template data is bound to the
        // fragment.
        Cards.waitFor(() -> Cards.shows(front.requireView(), "+00 000 000 000"));
        edit.findViewById(R.id.tv_edit).performClick();
        // The edit dialog is added to the fragment's child manager, not the activity's, so that is
        // where the tag is looked up.
        Cards.waitFor(() -> front.getChildFragmentManager().findFragmentByTag("BusinessCardEditDialog") != null);
        Dialog dialog = ((DialogFragment) front.getChildFragmentManager().findFragmentByTag("BusinessCardEditDialog")).getDialog();
        LinearLayout fields = dialog.findViewById(R.id.ll_content);
        ((CommonInputView) fields.getChildAt(2)).setText("+1 555 0100"); // NAME (title), PERSONAL_HOMEPAGE, PHONE, ...
        ((CommonInputView) fields.getChildAt(1)).setText("ann.example.org");
        // Saving the dialog writes both new values into the card at once.
        dialog.findViewById(R.id.tv_save).performClick();
        assertTrue(Cards.shows(front.requireView(), "+1 555 0100"));
        // Each field edits its own line: the company title keeps its text.
        assertTrue(Cards.shows(front.requireView(), "ann.example.org") && Cards.shows(front.requireView(), "Company Name"));
        // Undo brings back the placeholder phone, and the redo that follows restores the edited
        // number, so both states survive one round trip.
        edit.findViewById(R.id.iv_revoke).performClick();
        assertTrue(Cards.shows(front.requireView(), "+00 000 000 000"));
        edit.findViewById(R.id.iv_recovery).performClick();
        assertTrue(Cards.shows(front.requireView(), "+1 555 0100"));

        // The save button becomes enabled later, and a click on a disabled button would be
        // ignored, so the test waits first.
        Cards.waitFor(() -> edit.findViewById(R.id.tv_save).isEnabled());
        edit.findViewById(R.id.tv_save).performClick();
        Cards.waitFor(edit::isFinishing);
        BusinessCardResultActivity result = (BusinessCardResultActivity) Cards.next(app);
        // The result screen holds the stored record; its schema marks it as the user's own card,
        // and its text carries the edited phone.
        Barcode saved = result.getOriginalBarcode();
        assertEquals(BarcodeSchema.BUSINESSCARD_MY, saved.getSchema());
        assertTrue(saved.getText().contains("+1 555 0100"));
        result.findViewById(R.id.ll_favorite).performClick();
        // The favourite flag is written asynchronously; find returns a list, and its first entry
        // for the saved id is checked.
        Cards.waitFor(() -> Cards.onThread(() -> DataDatabase.Companion.getInstance().barcodeDao().find(saved.getId()).get(0).isFavorite()));

        result.findViewById(R.id.tv_save_album).performClick();
        String savedMsg = app.getString(R.string.activity_save_barcode_as_image_file_name_saved);
        // Saving to the album is confirmed only by the toast with the saved message, so the test
        // waits for that toast.
        Cards.waitFor(() -> ShadowToast.getLatestToast() != null && Cards.shows(ShadowToast.getLatestToast().getView(), savedMsg));
        result.findViewById(R.id.tv_share).performClick();
        Cards.waitFor(() -> result.getSupportFragmentManager().findFragmentByTag("BusinessCardShareDialog") != null);
        ((DialogFragment) result.getSupportFragmentManager().findFragmentByTag("BusinessCardShareDialog")).dismiss();

        // Re-edit opens the editor on the saved card; saving again updates the same record.
        result.findViewById(R.id.ll_re_edit).performClick();
        BusinessCardEditActivity reEdit = (BusinessCardEditActivity) Cards.next(app);
        Cards.waitFor(() -> reEdit.findViewById(R.id.tv_save).isEnabled());
        reEdit.findViewById(R.id.tv_save).performClick();
        Cards.waitFor(reEdit::isFinishing);
        BusinessCardResultActivity again = (BusinessCardResultActivity) Cards.next(app);
        // The same id shows that saving from re-edit updated the record in place instead of
        // inserting a new card.
        assertEquals(saved.getId(), again.getOriginalBarcode().getId());
        assertEquals(BarcodeSchema.BUSINESSCARD_MY, again.getOriginalBarcode().getSchema());

        again.findViewById(R.id.ll_delete).performClick();
        // Delete asks for confirmation; clickText picks the clickable view whose text equals the
        // positive button's.
        Cards.clickText(ShadowDialog.getLatestDialog(), app.getString(R.string.dialog_delete_positive_button));
        Cards.waitFor(again::isFinishing);
        // After the screen finishes, the lookup for the saved id returns an empty list.
        assertTrue(Cards.onThread(() -> DataDatabase.Companion.getInstance().barcodeDao().find(saved.getId()).isEmpty()));
    }
}
