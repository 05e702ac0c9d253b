/*
 * Binds the unit popup layout, a LinearLayout whose root also serves as llContainer and holds two
 * text views for the C and F options. inflate builds the layout unattached, optionally adds it to
 * a parent, and defers to bind. bind casts the root first, then requires tv_unit_c and tv_unit_f.
 * If either is absent, it throws a NullPointerException carrying the resource name of the first
 * one missing.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutWeatherUnitPopBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and also stored as llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvUnitC;

  @NonNull
  public final AppCompatTextView tvUnitF;

  private LayoutWeatherUnitPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvUnitC,
      @NonNull AppCompatTextView tvUnitF) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvUnitC = tvUnitC;
    this.tvUnitF = tvUnitF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherUnitPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherUnitPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned; attaching, if requested,
    // happens next.
    View root = inflater.inflate(AppResources.layout.layout_weather_unit_pop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherUnitPopBinding bind(@NonNull View rootView) {
    // The llContainer cast comes before any break, so id is always set by a lookup before the
    // error path reads it.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before either text
      // view is looked up.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = AppResources.id.tv_unit_c;
      AppCompatTextView tvUnitC = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitC == null) {
        break missingId;
      }

      id = AppResources.id.tv_unit_f;
      AppCompatTextView tvUnitF = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitF == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llContainer.
      return new LayoutWeatherUnitPopBinding((LinearLayout) rootView, llContainer, tvUnitC, tvUnitF);
    }
    // For example, if tv_unit_c is found but tv_unit_f is absent, id holds tv_unit_f's id, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
