/*
 * Wraps CreateResultActivity's save-image and share-image click handlers as Function1 callbacks
 * that carry the parsed barcode and the layout binding along with the activity. No action code is
 * passed in: the constructor's parameter order sets it, with activity first meaning save and
 * barcode first meaning share.
 */
package com.evdanor.scanner.ui.result;

import android.view.View;

import com.evdanor.scanner.databinding.ActivityCreateResultBinding;
import com.evdanor.scanner.model.ParsedBarcode;

import kotlin.jvm.functions.Function1;

/** Forwards a view click to the {@link CreateResultActivity} handler chosen by the constructor used. */
public final class CreateResultBindingAction implements Function1 {

    public final int action;

    public final CreateResultActivity activity;

    public final ParsedBarcode barcode;

    public final ActivityCreateResultBinding binding;

    /**
     * Activity-first order fixes action 0, so invoke will call the save-image handler.
     */
    public CreateResultBindingAction(CreateResultActivity createResultActivity, ParsedBarcode parsedBarcode, ActivityCreateResultBinding activityCreateResultBinding) {
        this.action = 0;
        this.activity = createResultActivity;
        this.barcode = parsedBarcode;
        this.binding = activityCreateResultBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The binding and the cast view are only staged in locals; the handler receives
                // barcode, activity, binding and view in that order.
                ActivityCreateResultBinding activityCreateResultBinding = this.binding;
                View view = (View) obj;
                return CreateResultActivity.onSaveImageClick(this.barcode, this.activity, activityCreateResultBinding, view);
            default:
                ActivityCreateResultBinding activityCreateResultBinding2 = this.binding;
                View view2 = (View) obj;
                return CreateResultActivity.onShareImageClick(this.barcode, this.activity, activityCreateResultBinding2, view2);
        }
    }

    /**
     * Barcode-first order fixes action 1, so invoke will call the share-image handler.
     */
    public CreateResultBindingAction(ParsedBarcode parsedBarcode, CreateResultActivity createResultActivity, ActivityCreateResultBinding activityCreateResultBinding) {
        this.action = 1;
        this.barcode = parsedBarcode;
        this.activity = createResultActivity;
        this.binding = activityCreateResultBinding;
    }
}
