/*
 * Binds the weekly-forecast row layout by resolving its day, temperature and weather text views
 * once and keeping them in final fields next to the root. The inflate overloads build the view
 * tree and delegate to bind, while bind alone validates the children, so an instance never exists
 * with a child missing. Callers then read and write the text views through the fields and use
 * getRoot to place the row.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ItemWeatherWeeklyForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvWeather;

  private ItemWeatherWeeklyForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvTemperature,
      @NonNull AppCompatTextView tvWeather) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, already typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemWeatherWeeklyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherWeeklyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than the parent; the
    // parent, when given, only supplies layout params until the addView below.
    View root = inflater.inflate(AppResources.layout.item_weather_weekly_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherWeeklyForecastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null; if tv_day is found but tv_temperature
    // is not, control leaves the block before tv_weather is ever searched, and id still holds
    // tv_temperature.
    missingId: {
      id = AppResources.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; other root types throw
      // ClassCastException here.
      return new ItemWeatherWeeklyForecastBinding((ConstraintLayout) rootView, tvDay,
          tvTemperature, tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the id's full package:type/entry name, which is appended to the
    // fixed prefix to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
