/*
 * Gives typed access to the weather layout, a LinearLayout root that holds a weather image and two
 * text views, one for temperature and one for unit. Callers can inflate the layout, optionally
 * adding it to a parent, or bind a view that already exists; both paths end in bind. bind checks
 * iv_weather, tv_temp and tv_unit in that order and stops at the first absent one, so any binding
 * it returns has all fields set.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutWeatherBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvUnit;

  private LayoutWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivWeather, @NonNull AppCompatTextView tvTemp,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(AppResources.layout.layout_weather, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, for use in the exception message.
    int id;
    missingId: {
      id = AppResources.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // If tv_temp is absent, id now holds its value and the break goes straight to the error
      // path, so tv_unit is never looked up.
      id = AppResources.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = AppResources.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails with ClassCastException instead
      // of the missing-view error.
      return new LayoutWeatherBinding((LinearLayout) rootView, ivWeather, tvTemp, tvUnit);
    }
    // For example, when tv_unit is the first missing view, this resolves its id to the full
    // resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
