/*
 * Gives typed access to a view tree whose root is a LinearLayout and which contains three images,
 * three text views and an inner LinearLayout. Both inflate overloads build the tree from the
 * layout resource and pass it to bind. bind looks up each child by id and throws, naming the first
 * id it cannot find. Code that already holds a matching tree can call bind directly.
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

public final class NotifyWeatherMorningNonewsNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final ImageView ivWeather;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout viewContent;

  private NotifyWeatherMorningNonewsNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivTrend, @NonNull ImageView ivWeather,
      @NonNull LinearLayout rootContent, @NonNull TextView tvBtn, @NonNull TextView tvUnit,
      @NonNull TextView tvWeather, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTrend = ivTrend;
    this.ivWeather = ivWeather;
    this.rootContent = rootContent;
    this.tvBtn = tvBtn;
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
  public static NotifyWeatherMorningNonewsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params come from no container, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherMorningNonewsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while attaching is
    // always left to the step below. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(AppResources.layout.notify_weather_morning_nonews_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherMorningNonewsNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // The root itself is cast here, so a root that is not a LinearLayout throws
      // ClassCastException before the lookups below run.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = AppResources.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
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

      // This line is reached only when all seven lookups found a view, so every argument is
      // non-null.
      return new NotifyWeatherMorningNonewsNormalBinding((LinearLayout) rootView, ivBg, ivTrend,
          ivWeather, rootContent, tvBtn, tvUnit, tvWeather, viewContent);
    }
    // Only a break gets here, so id still holds the lookup that returned null. For example, if
    // both tv_btn and tv_unit are absent, checking stops at tv_btn, and its resource name is what
    // the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
