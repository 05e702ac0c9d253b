/*
 * Binds the views of the notify_weather_evening_normal layout into one object of typed, final
 * references. A caller either calls inflate, which inflates the layout and passes its root to
 * bind, or calls bind directly on a root that is already inflated. bind looks up each required
 * child by resource ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that carries that ID's resource name. Only when every lookup succeeds does bind call
 * the private constructor. The root must be a LinearLayout, and it is exposed both through getRoot
 * and through the rootContent field.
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

/**
 * The constructor is private, so every instance comes from bind, and only after all lookups have
 * succeeded; every field is final and set once, so a binding keeps pointing at the same views for
 * its whole life.
 */
public final class NotifyWeatherEveningNormalBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind also stores this same object in rootContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNext0;

  @NonNull
  public final ImageView imgNext1;

  @NonNull
  public final ImageView imgNext2;

  @NonNull
  public final ImageView imgNext3;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llWeather;

  /**
   * bind does not look this field up as a child: it assigns the root view itself, so rootContent
   * and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext0Temperature;

  @NonNull
  public final TextView tvNext1Temperature;

  @NonNull
  public final TextView tvNext2Temperature;

  @NonNull
  public final TextView tvNext3Temperature;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPresentTemperature;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNext0;

  @NonNull
  public final TextView tvTimeNext1;

  @NonNull
  public final TextView tvTimeNext2;

  @NonNull
  public final TextView tvTimeNext3;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  /**
   * bind looks this view up last, so a missing view_content is reported only when every other
   * required child is present.
   */
  @NonNull
  public final LinearLayout viewContent;

  /**
   * Called only from bind, after every lookup and the root cast have succeeded, so no argument is
   * null here; each argument is stored unchanged in the field of the same name.
   */
  private NotifyWeatherEveningNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNext0, @NonNull ImageView imgNext1, @NonNull ImageView imgNext2,
      @NonNull ImageView imgNext3, @NonNull ImageView imgPresent, @NonNull ImageView ivBg,
      @NonNull ImageView ivWeather, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout llWeather, @NonNull LinearLayout rootContent, @NonNull TextView tvDesc,
      @NonNull TextView tvNext0Temperature, @NonNull TextView tvNext1Temperature,
      @NonNull TextView tvNext2Temperature, @NonNull TextView tvNext3Temperature,
      @NonNull TextView tvPosition, @NonNull TextView tvPresentTemperature,
      @NonNull TextView tvPresentTime, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull TextView tvTimeNext0, @NonNull TextView tvTimeNext1, @NonNull TextView tvTimeNext2,
      @NonNull TextView tvTimeNext3, @NonNull TextView tvUnit, @NonNull TextView tvWeather,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.imgNext0 = imgNext0;
    this.imgNext1 = imgNext1;
    this.imgNext2 = imgNext2;
    this.imgNext3 = imgNext3;
    this.imgPresent = imgPresent;
    this.ivBg = ivBg;
    this.ivWeather = ivWeather;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llWeather = llWeather;
    this.rootContent = rootContent;
    this.tvDesc = tvDesc;
    this.tvNext0Temperature = tvNext0Temperature;
    this.tvNext1Temperature = tvNext1Temperature;
    this.tvNext2Temperature = tvNext2Temperature;
    this.tvNext3Temperature = tvNext3Temperature;
    this.tvPosition = tvPosition;
    this.tvPresentTemperature = tvPresentTemperature;
    this.tvPresentTime = tvPresentTime;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvTimeNext0 = tvTimeNext0;
    this.tvTimeNext1 = tvTimeNext1;
    this.tvTimeNext2 = tvTimeNext2;
    this.tvTimeNext3 = tvTimeNext3;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.viewContent = viewContent;
  }

  /**
   * Returns LinearLayout rather than View, which is valid because bind has already cast the root
   * to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * to one; the caller must add it wherever it is needed.
   */
  @NonNull
  public static NotifyWeatherEveningNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static NotifyWeatherEveningNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while passing false for attachment lets the inflater build the root's layout
    // params from parent without adding the root. The add is done separately just below, so bind
    // always receives the bare root in both cases.
    View root = inflater.inflate(AppResources.layout.notify_weather_evening_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any required child.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. It throws NullPointerException naming the first
   * missing child, or ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static NotifyWeatherEveningNormalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so when a break leaves the block, id still holds the ID that
    // failed. The return inside the block means the code after it runs only on failure. For
    // example, if img_next0 and img_next1 exist but img_next2 does not, the third check breaks and
    // the message names img_next2.
    missingId: {
      id = AppResources.id.img_next0;
      // findChildViewById searches below rootView and returns null when no view there has the ID,
      // which is the signal every check tests.
      ImageView imgNext0 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext0 == null) {
        break missingId;
      }

      id = AppResources.id.img_next1;
      ImageView imgNext1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext1 == null) {
        break missingId;
      }

      id = AppResources.id.img_next2;
      ImageView imgNext2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext2 == null) {
        break missingId;
      }

      id = AppResources.id.img_next3;
      ImageView imgNext3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext3 == null) {
        break missingId;
      }

      id = AppResources.id.img_present;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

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

      id = AppResources.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = AppResources.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = AppResources.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = AppResources.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = AppResources.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = AppResources.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a LinearLayout throws
      // ClassCastException here. Because this cast comes after the ll_weather check, a missing
      // child earlier in the order is reported first.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_next0_temperature;
      TextView tvNext0Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext0Temperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_next1_temperature;
      TextView tvNext1Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1Temperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_next2_temperature;
      TextView tvNext2Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2Temperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_next3_temperature;
      TextView tvNext3Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3Temperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = AppResources.id.tv_present_temperature;
      TextView tvPresentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTemperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_present_time;
      TextView tvPresentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTime == null) {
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

      id = AppResources.id.tv_time_next0;
      TextView tvTimeNext0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext0 == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_next1;
      TextView tvTimeNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_next2;
      TextView tvTimeNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_next3;
      TextView tvTimeNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext3 == null) {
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

      // All 30 child lookups have succeeded. rootView is passed twice: once as the root and once
      // as rootContent.
      return new NotifyWeatherEveningNormalBinding((LinearLayout) rootView, imgNext0, imgNext1,
          imgNext2, imgNext3, imgPresent, ivBg, ivWeather, ll1, ll2, ll3, ll4, ll5, llWeather,
          rootContent, tvDesc, tvNext0Temperature, tvNext1Temperature, tvNext2Temperature,
          tvNext3Temperature, tvPosition, tvPresentTemperature, tvPresentTime, tvTemp, tvTime,
          tvTimeNext0, tvTimeNext1, tvTimeNext2, tvTimeNext3, tvUnit, tvWeather, viewContent);
    }
    // This line is reached only through a break. getResourceName turns the int ID into its
    // package:type/entry name so that the message is readable; it throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
