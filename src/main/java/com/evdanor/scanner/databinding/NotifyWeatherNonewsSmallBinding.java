/*
 * Gives typed, final access to a view tree rooted in a LinearLayout, covering two images, four
 * text views and an inner LinearLayout. Both inflate overloads create the tree from the layout
 * resource and end in bind, which also serves trees built elsewhere. bind checks seven ids one
 * after another, builds the object only if all are present, and otherwise throws with the first
 * missing id's name.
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

public final class NotifyWeatherNonewsSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  /**
   * The root is kept separately in rootView, and this inner LinearLayout is resolved by id beneath
   * it.
   */
  @NonNull
  public final LinearLayout viewContent;

  private NotifyWeatherNonewsSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivWeather, @NonNull TextView tvBtn, @NonNull TextView tvDesc,
      @NonNull TextView tvUnit, @NonNull TextView tvWeather, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivWeather = ivWeather;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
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
  public static NotifyWeatherNonewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params shaped by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherNonewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is always false, so parent only informs layout params. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.notify_weather_nonews_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherNonewsSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups run in this order, so the earliest absent id in the sequence is the one
      // reported.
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

      id = AppResources.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // All seven views were found by this point. The root is cast only now, so a non-LinearLayout
      // root throws ClassCastException after every lookup has succeeded.
      return new NotifyWeatherNonewsSmallBinding((LinearLayout) rootView, ivBg, ivWeather, tvBtn,
          tvDesc, tvUnit, tvWeather, viewContent);
    }
    // Only a break leads here, so id names the failed lookup. For example, if iv_weather is
    // absent, the five lookups after it never run, and iv_weather's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
