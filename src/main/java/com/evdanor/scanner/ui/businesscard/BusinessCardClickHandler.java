/*
 * Routes a view click to a static back or close handler on one of four screens, always passing
 * along the held OnBackPressedCallback. Kind 0 selects business card result, 1 business card edit,
 * 2 QR code style template, and any other value weather details.
 */
package com.evdanor.scanner.ui.businesscard;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditActivity;
import com.evdanor.scanner.ui.qrcodestyle.QrcodeStyleTemplateActivity;
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity;

import kotlin.jvm.functions.Function1;

public final class BusinessCardClickHandler implements Function1 {
    // Selects which activity's click handler invoke() forwards to.
    public final int kind;
    public final OnBackPressedCallback callback;

    public BusinessCardClickHandler(OnBackPressedCallback onBackPressedCallback, int i) {
        this.kind = i;
        this.callback = onBackPressedCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return BusinessCardResultActivity.onBackIconClick(callback, (View) obj);
            case 1:
                return BusinessCardEditActivity.onCloseClick(callback, (View) obj);
            case 2:
                return QrcodeStyleTemplateActivity.onBackIconClick(callback, (View) obj);
            default:
                return WeatherParticularsActivity.onBackIconClick(callback, (View) obj);
        }
    }
}
