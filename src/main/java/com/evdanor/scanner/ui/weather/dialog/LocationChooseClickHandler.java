/*
 * Forwards a view click in the location choice dialog to onCity1Click when the index is 0 and to
 * onCity2Click for any other index. Each call passes the stored dialog and the argument cast to
 * View.
 */
package com.evdanor.scanner.ui.weather.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LocationChooseClickHandler implements Function1 {
    public final int index;
    public final LocationChooseDialog dialog;

    public LocationChooseClickHandler(LocationChooseDialog locationChooseDialog, int i) {
        this.index = i;
        this.dialog = locationChooseDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return LocationChooseDialog.onCity1Click(this.dialog, (View) obj);
            default:
                return LocationChooseDialog.onCity2Click(this.dialog, (View) obj);
        }
    }
}
