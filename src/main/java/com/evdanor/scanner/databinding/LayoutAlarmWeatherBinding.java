/*
 * Binds the alarm weather card layout, resolving two image views and four text views below a
 * ConstraintLayout root and keeping them in final fields. The inflate overloads inflate the card
 * and pass the tree to bind, which checks all six children before calling the private constructor.
 * Callers fill the card through the fields and use getRoot to insert it.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class LayoutAlarmWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final ShapeableImageView ivWeatherBg;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvWeather;

  private LayoutAlarmWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeather, @NonNull ShapeableImageView ivWeatherBg,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvRange, @NonNull AppCompatTextView tvWeather) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.ivWeatherBg = ivWeatherBg;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvRange = tvRange;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card with no container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the card root because attachToRoot is false; the explicit
    // addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_alarm_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order, images first and then texts; if iv_weather_bg is missing, the
    // four text views are never searched and id still names iv_weather_bg. findChildViewById looks
    // only beneath the root, never at the root itself.
    missingId: {
      id = AppResources.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = AppResources.id.iv_weather_bg;
      ShapeableImageView ivWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = AppResources.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // All six children exist at this point, but a root that is not a ConstraintLayout still
      // fails this cast with ClassCastException.
      return new LayoutAlarmWeatherBinding((ConstraintLayout) rootView, ivWeather, ivWeatherBg,
          tvCity, tvDate, tvRange, tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the failed id's full package:type/entry
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
