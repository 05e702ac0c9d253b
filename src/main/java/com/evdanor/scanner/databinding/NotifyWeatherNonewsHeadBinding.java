/*
 * Wraps a LinearLayout-rooted view tree with final references to two images, four text views and
 * an inner LinearLayout. inflate builds the tree from its layout resource and passes it to bind,
 * or callers pass an existing tree to bind themselves. bind resolves seven ids in a fixed order
 * and throws, naming the first that is not found.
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

public final class NotifyWeatherNonewsHeadBinding implements ViewBinding {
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
   * This is found as a child by id, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout viewContent;

  private NotifyWeatherNonewsHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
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
  public static NotifyWeatherNonewsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherNonewsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. attachToParent true
    // therefore requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(AppResources.layout.notify_weather_nonews_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherNonewsHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // Only when all seven lookups succeed is the root cast and the object built. A
      // non-LinearLayout root throws ClassCastException here, after every lookup has passed.
      return new NotifyWeatherNonewsHeadBinding((LinearLayout) rootView, ivBg, ivWeather, tvBtn,
          tvDesc, tvUnit, tvWeather, viewContent);
    }
    // This line is reached by a break, so id is the lookup that returned null. If tv_desc and
    // tv_unit were both absent, checking ends at tv_desc, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
