/*
 * Adapts three CreateResultActivity click handlers to Function1, each instance tied to one
 * activity and one action code, with invoke casting its argument to View before forwarding it.
 */
package com.evdanor.scanner.ui.result;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Forwards a view click to the {@link CreateResultActivity} handler selected by {@code action}. */
public final class CreateResultClickAdapter implements Function1 {

    public final int action;

    public final CreateResultActivity activity;

    public CreateResultClickAdapter(CreateResultActivity createResultActivity, int i) {
        this.action = i;
        this.activity = createResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 goes back and 1 edits; 2 and any other code reach the style handler.
        switch (this.action) {
            case 0:
                return CreateResultActivity.onBackClick(this.activity, (View) obj);
            case 1:
                return CreateResultActivity.onEditClick(this.activity, (View) obj);
            default:
                return CreateResultActivity.onStyleClick(this.activity, (View) obj);
        }
    }
}
