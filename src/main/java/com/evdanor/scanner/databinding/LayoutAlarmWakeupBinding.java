/*
 * Binds the wake-up alarm screen layout by resolving six children once: a bottom bar, a list, an
 * OK text, a bold title, a scroll container and a custom weather view. The inflate overloads
 * create the tree and hand it to bind, and bind validates every child before the private
 * constructor fills the final fields. Apart from the weather view's type and id, the lookups match
 * those of the sleep-alarm binding.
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
import com.evdanor.scanner.ui.widget.AlarmWeatherView;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class LayoutAlarmWakeupBinding implements ViewBinding {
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
  public final AlarmWeatherView viewWeather;

  private LayoutAlarmWakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lllBottom, @NonNull RecyclerView recyclerView, @NonNull TextView tvOk,
      @NonNull BoldTextView tvTitle, @NonNull NestedScrollView viewScroll,
      @NonNull AlarmWeatherView viewWeather) {
    this.rootView = rootView;
    this.lllBottom = lllBottom;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewScroll = viewScroll;
    this.viewWeather = viewWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmWakeupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmWakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false the inflater returns this layout's root; adding it to the
    // parent happens only below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_alarm_wakeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmWakeupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The six lookups run in a fixed order and the first null breaks out with id still set to that
    // child; if only view_weather is missing, the five earlier lookups succeed and the error names
    // view_weather.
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

      id = AppResources.id.view_weather;
      AlarmWeatherView viewWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewWeather == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root still has to be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new LayoutAlarmWakeupBinding((ConstraintLayout) rootView, lllBottom, recyclerView,
          tvOk, tvTitle, viewScroll, viewWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
