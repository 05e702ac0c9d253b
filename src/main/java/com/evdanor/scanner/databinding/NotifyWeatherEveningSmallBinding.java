/*
 * Binds the views of the notify_weather_evening_small layout. inflate inflates the layout and
 * passes its root to bind, which looks up nine required children in a fixed order and throws at
 * the first one missing. All nine IDs also appear in the evening normal binding, so the two
 * bindings expose same-named fields for them. Unlike that binding, this one has no rootContent
 * field, and the root is reachable only through getRoot.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyWeatherEveningSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private; it is reached only from bind once every child has been found, so no argument is null.
   */
  private NotifyWeatherEveningSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivWeather, @NonNull TextView tvDesc, @NonNull TextView tvPosition,
      @NonNull TextView tvTemp, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvWeather, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivWeather = ivWeather;
    this.tvDesc = tvDesc;
    this.tvPosition = tvPosition;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherEveningSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static NotifyWeatherEveningSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root gets layout params from it; the add happens on the
    // next lines, and only when it is requested.
    View root = inflater.inflate(AppResources.layout.notify_weather_evening_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherEveningSmallBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // Each check records its ID before the lookup, so a break leaves id naming the failed child.
    // For example, if the first five children exist but tv_time is absent, id is tv_time when
    // control leaves the block.
    missingId: {
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = AppResources.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type can raise ClassCastException.
      return new NotifyWeatherEveningSmallBinding((LinearLayout) rootView, ivBg, ivWeather, tvDesc,
          tvPosition, tvTemp, tvTime, tvUnit, tvWeather, viewContent);
    }
    // This line is reached only by a break, with id naming the first child that was missing in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
