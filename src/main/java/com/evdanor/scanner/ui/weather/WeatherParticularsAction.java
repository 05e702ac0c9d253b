/*
 * Bundles two no-argument weather-screen callbacks in one Function0. It calls requestLocation on
 * the stored activity for index 0 and showPermissionGuide for every other index, returning
 * whatever that method returns.
 */
package com.evdanor.scanner.ui.weather;

import kotlin.jvm.functions.Function0;

public final class WeatherParticularsAction implements Function0 {
    public final int index;
    public final WeatherParticularsActivity activity;

    public WeatherParticularsAction(WeatherParticularsActivity weatherParticularsActivity, int i) {
        this.index = i;
        this.activity = weatherParticularsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return WeatherParticularsActivity.requestLocation(this.activity);
            // Negative and out-of-range indexes land here too.
            default:
                return WeatherParticularsActivity.showPermissionGuide(this.activity);
        }
    }
}
