/*
 * Binds the views of the notify_weather_morning_head layout. inflate inflates the layout and
 * passes its root to bind; bind looks up seven required children in a fixed order, stops at the
 * first one missing and throws an exception naming that child's resource. Only when all seven are
 * found is the private constructor called, with the root cast to LinearLayout. Of the three
 * bindings here, only this one holds ivNews and tvNews.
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

public final class NotifyWeatherMorningHeadBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field it sets is non-null.
   */
  private NotifyWeatherMorningHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNews,
      @NonNull ImageView ivWeather, @NonNull TextView tvNews, @NonNull TextView tvPosition,
      @NonNull TextView tvUnit, @NonNull TextView tvWeather, @NonNull LinearLayout viewContent) {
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
  public static NotifyWeatherMorningHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static NotifyWeatherMorningHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root; attaching is left to the following
    // lines.
    View root = inflater.inflate(AppResources.layout.notify_weather_morning_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherMorningHeadBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // The order of the checks decides which child is named when several are missing. For example,
    // if iv_news is absent, the first check breaks with id set to iv_news, even if later children
    // are also missing.
    missingId: {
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

      // All seven lookups succeeded. A root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      return new NotifyWeatherMorningHeadBinding((LinearLayout) rootView, ivNews, ivWeather, tvNews,
          tvPosition, tvUnit, tvWeather, viewContent);
    }
    // This line is reached only by a break; the resource name makes the message name the missing
    // view's entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
