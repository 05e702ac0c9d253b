/*
 * Binds the sleep-alarm screen layout, resolving six children once: a bottom bar, a list, an OK
 * text, a bold title, a scroll container and a custom sleep-weather view. The inflate overloads
 * inflate the layout and pass the tree to bind, which checks every child before the private
 * constructor stores them in final fields. Callers then configure these views through the fields
 * and use getRoot to place the whole screen.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.evdanor.scanner.ui.widget.SleepNewWeatherView;

public final class LayoutAlarmSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lllBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final SleepNewWeatherView viewSleepWeather;

  private LayoutAlarmSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lllBottom, @NonNull RecyclerView recyclerView, @NonNull TextView tvOk,
      @NonNull BoldTextView tvTitle, @NonNull NestedScrollView viewScroll,
      @NonNull SleepNewWeatherView viewSleepWeather) {
    this.rootView = rootView;
    this.lllBottom = lllBottom;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewScroll = viewScroll;
    this.viewSleepWeather = viewSleepWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_alarm_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmSleepBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // findChildViewById searches only beneath the root, so a root that itself carries one of these
    // ids does not count. Lookups stop at the first null: if lllBottom is missing, none of the
    // other five are searched, so when several children are absent only the earliest in this order
    // is reported.
    missingId: {
      id = AppResources.id.lllBottom;
      LinearLayout lllBottom = ViewBindings.findChildViewById(rootView, id);
      if (lllBottom == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = AppResources.id.view_sleep_weather;
      SleepNewWeatherView viewSleepWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepWeather == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new LayoutAlarmSleepBinding((ConstraintLayout) rootView, lllBottom, recyclerView, tvOk,
          tvTitle, viewScroll, viewSleepWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the failed id's full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
