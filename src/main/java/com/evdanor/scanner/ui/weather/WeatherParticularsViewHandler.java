/*
 * Routes fourteen weather-screen callbacks through one Function1, where the index chosen at
 * construction decides which static WeatherParticularsActivity handler receives the stored
 * activity and the cast argument. The argument type depends on the index: location events for 0,
 * 7, 8 and 9, a back-press callback for 1, a View for 2 and the default, a boxed position for 3,
 * WeatherInfo for 4 and 10, and ArrayList forecasts for 5, 6, 11 and 12. Indexes 4 to 6 and 10 to
 * 12 pair up as loaded and updated handlers for the same three data types.
 */
package com.evdanor.scanner.ui.weather;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.evdanor.scanner.event.LocationChooseCallbackEvent;
import com.evdanor.scanner.event.LocationChooseEvent;
import com.evdanor.scanner.event.LocationEvent;
import com.evdanor.scanner.event.LocationRefreshTypeEvent;
import com.evdanor.scanner.network.news.entity.WeatherInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WeatherParticularsViewHandler implements Function1 {
    public final int index;
    public final WeatherParticularsActivity activity;

    public WeatherParticularsViewHandler(WeatherParticularsActivity weatherParticularsActivity, int i) {
        this.index = i;
        this.activity = weatherParticularsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return WeatherParticularsActivity.onLocationEvent(this.activity, (LocationEvent) obj);
            case 1:
                return WeatherParticularsActivity.onBackPressed(this.activity, (OnBackPressedCallback) obj);
            case 2:
                return WeatherParticularsActivity.onBackClick(this.activity, (View) obj);
            case 3:
                // Unboxing the Integer means a null argument throws NullPointerException instead
                // of reaching onPositionChanged.
                return WeatherParticularsActivity.onPositionChanged(this.activity, ((Integer) obj).intValue());
            case 4:
                return WeatherParticularsActivity.onWeatherInfoLoaded(this.activity, (WeatherInfo) obj);
            case 5:
                // The cast is to the raw ArrayList type, so element types are not checked here,
                // and a List of another class would fail the cast.
                return WeatherParticularsActivity.onHourlyForecastLoaded(this.activity, (ArrayList) obj);
            case 6:
                return WeatherParticularsActivity.onDailyForecastLoaded(this.activity, (ArrayList) obj);
            case 7:
                return WeatherParticularsActivity.onLocationChoose(this.activity, (LocationChooseEvent) obj);
            case 8:
                return WeatherParticularsActivity.onLocationChooseCallback(this.activity, (LocationChooseCallbackEvent) obj);
            case 9:
                return WeatherParticularsActivity.onLocationRefreshType(this.activity, (LocationRefreshTypeEvent) obj);
            case 10:
                return WeatherParticularsActivity.onWeatherInfoUpdated(this.activity, (WeatherInfo) obj);
            case 11:
                return WeatherParticularsActivity.onHourlyForecastUpdated(this.activity, (ArrayList) obj);
            case 12:
                return WeatherParticularsActivity.onDailyForecastUpdated(this.activity, (ArrayList) obj);
            default:
                return WeatherParticularsActivity.onChooseLocationClick(this.activity, (View) obj);
        }
    }
}
