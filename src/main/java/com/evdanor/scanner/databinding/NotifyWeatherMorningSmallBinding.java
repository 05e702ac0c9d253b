/*
 * Builds typed references to a LinearLayout-rooted view tree that contains two images, four text
 * views and an inner LinearLayout. Either inflate overload creates the tree and delegates to bind.
 * bind resolves seven ids in order and stops at the first one missing, turning it into an
 * exception that names it. The resulting object holds only these final references.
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

public final class NotifyWeatherMorningSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  /**
   * Unlike the root, this LinearLayout is found by id beneath rootView.
   */
  @NonNull
  public final LinearLayout viewContent;

  private NotifyWeatherMorningSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNews, @NonNull ImageView ivWeather, @NonNull TextView tvNews,
      @NonNull TextView tvPosition, @NonNull TextView tvUnit, @NonNull TextView tvWeather,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.ivWeather = ivWeather;
    this.tvNews = tvNews;
    this.tvPosition = tvPosition;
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
  public static NotifyWeatherMorningSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout params are not
    // set from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherMorningSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the parent only shapes layout params. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.notify_weather_morning_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherMorningSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are absent.
      id = AppResources.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = AppResources.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = AppResources.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = AppResources.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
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

      // The root is cast only here, after all seven lookups succeed. A root that is not a
      // LinearLayout therefore passes every lookup and then throws ClassCastException.
      return new NotifyWeatherMorningSmallBinding((LinearLayout) rootView, ivNews, ivWeather,
          tvNews, tvPosition, tvUnit, tvWeather, viewContent);
    }
    // Only a break reaches this line, so id is the lookup that failed. For example, if tv_position
    // and view_content are both missing, tv_position is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
