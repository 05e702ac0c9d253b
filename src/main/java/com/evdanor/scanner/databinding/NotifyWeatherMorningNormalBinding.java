/*
 * Wraps a view tree, rooted in a LinearLayout, with final fields for four images, five text views
 * and an inner LinearLayout. inflate creates the tree from the layout resource and hands it to
 * bind, which is also public for trees that already exist. bind checks ten ids in a fixed order
 * and builds the object only when all of them resolve. Otherwise it throws with the name of the
 * first id that did not resolve.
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

public final class NotifyWeatherMorningNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final ImageView ivWeather;

  /**
   * This holds the root view itself, the same instance that getRoot() returns, not a separate
   * child found by id.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final TextView tvLeftTitle;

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

  private NotifyWeatherMorningNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivNews, @NonNull ImageView ivTrend, @NonNull ImageView ivWeather,
      @NonNull LinearLayout rootContent, @NonNull TextView tvLeftTitle, @NonNull TextView tvNews,
      @NonNull TextView tvPosition, @NonNull TextView tvUnit, @NonNull TextView tvWeather,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivNews = ivNews;
    this.ivTrend = ivTrend;
    this.ivWeather = ivWeather;
    this.rootContent = rootContent;
    this.tvLeftTitle = tvLeftTitle;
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
  public static NotifyWeatherMorningNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout params from the resource
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherMorningNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below. If attachToParent
    // is true, parent must be non-null, since the view is then added to it.
    View root = inflater.inflate(AppResources.layout.notify_weather_morning_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherMorningNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = AppResources.id.iv_trend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = AppResources.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // This cast of the root happens after four image lookups and before the text lookups. A
      // missing image is therefore reported first, and a non-LinearLayout root then throws
      // ClassCastException before any text view is checked.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = AppResources.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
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

      // The block ends in this return only when all ten views were found, so each public field is
      // non-null.
      return new NotifyWeatherMorningNormalBinding((LinearLayout) rootView, ivBg, ivNews, ivTrend,
          ivWeather, rootContent, tvLeftTitle, tvNews, tvPosition, tvUnit, tvWeather, viewContent);
    }
    // Only the breaks above reach this point, leaving id on the failed lookup. If iv_news were
    // absent, the three lookups after the first would never run, and iv_news's resource name would
    // appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
