/*
 * Binds the evening weather layout, a LinearLayout root with many image, text and nested
 * LinearLayout children, to public final fields that callers use directly. Children that share a
 * numeric suffix, such as img_next0, tv_time_next0 and tv_next0_temperature, up to suffix 3, are
 * separate fields, and nothing here ties them together beyond their names. inflate builds the tree
 * unattached, attaches it on request, and passes its root to bind. bind resolves every id in a
 * fixed sequence and throws on the first absent one. rootContent is not looked up by id; bind
 * takes it from the root itself.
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

public final class LayoutWeatherEveningBinding implements ViewBinding {
  /**
   * Once bound, this refers to the same object as rootContent; it is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgNext0 to imgNext3, like the tvTimeNext and tvNextTemperature groups below, are indexed 0 to
   * 3, and each one is resolved by its own id.
   */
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

  /**
   * Shares its id name, iv_bg, with the template bindings, but here it is typed as a plain
   * ImageView.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * ll1 to ll5 are LinearLayout descendants found by id; bind checks them in numeric order, so the
   * lowest-numbered absent one is the one reported.
   */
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
   * Refers to the root view itself rather than a descendant, so it has no id of its own to be
   * missing.
   */
  @NonNull
  public final LinearLayout rootContent;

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
  public final TextView tvTimeNext0;

  @NonNull
  public final TextView tvTimeNext1;

  @NonNull
  public final TextView tvTimeNext2;

  @NonNull
  public final TextView tvTimeNext3;

  /**
   * Looked up last, so it is reported missing only when every other id was found.
   */
  @NonNull
  public final LinearLayout viewContent;

  /**
   * Assigns each argument to the field of the same name. The argument order must match the call at
   * the end of bind: many parameters share a type, so swapping two would still compile but would
   * bind the wrong views.
   */
  private LayoutWeatherEveningBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNext0,
      @NonNull ImageView imgNext1, @NonNull ImageView imgNext2, @NonNull ImageView imgNext3,
      @NonNull ImageView imgPresent, @NonNull ImageView ivBg, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout llWeather, @NonNull LinearLayout rootContent,
      @NonNull TextView tvNext0Temperature, @NonNull TextView tvNext1Temperature,
      @NonNull TextView tvNext2Temperature, @NonNull TextView tvNext3Temperature,
      @NonNull TextView tvPosition, @NonNull TextView tvPresentTemperature,
      @NonNull TextView tvPresentTime, @NonNull TextView tvTimeNext0, @NonNull TextView tvTimeNext1,
      @NonNull TextView tvTimeNext2, @NonNull TextView tvTimeNext3,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.imgNext0 = imgNext0;
    this.imgNext1 = imgNext1;
    this.imgNext2 = imgNext2;
    this.imgNext3 = imgNext3;
    this.imgPresent = imgPresent;
    this.ivBg = ivBg;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llWeather = llWeather;
    this.rootContent = rootContent;
    this.tvNext0Temperature = tvNext0Temperature;
    this.tvNext1Temperature = tvNext1Temperature;
    this.tvNext2Temperature = tvNext2Temperature;
    this.tvNext3Temperature = tvNext3Temperature;
    this.tvPosition = tvPosition;
    this.tvPresentTemperature = tvPresentTemperature;
    this.tvPresentTime = tvPresentTime;
    this.tvTimeNext0 = tvTimeNext0;
    this.tvTimeNext1 = tvTimeNext1;
    this.tvTimeNext2 = tvTimeNext2;
    this.tvTimeNext3 = tvTimeNext3;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that rootContent holds.
    return rootView;
  }

  @NonNull
  public static LayoutWeatherEveningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(AppResources.layout.layout_weather_evening, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherEveningBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the break path reads it to name the absent view.
    int id;
    missingId: {
      // Lookups run in the order written here, so changing the order changes which id the
      // exception reports when several views are absent.
      id = AppResources.id.img_next0;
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

      // img_present and iv_bg are checked only after all four img_next ids have been found.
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

      // ll_weather is checked after ll1 to ll5, so a layout missing both ll3 and ll_weather
      // reports ll3.
      id = AppResources.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // No id lookup and no null check here: the root is reused as rootContent, so a root that is
      // not a LinearLayout fails with ClassCastException before any later child is looked up.
      LinearLayout rootContent = (LinearLayout) rootView;

      // The tv_nextN_temperature lookups, and the tv_time_nextN lookups below, each run from 0
      // through 3 in order.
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

      // tv_position, tv_present_temperature and tv_present_time are checked between the two
      // indexed text groups.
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

      // A LinearLayout distinct from rootContent, found by its own id.
      id = AppResources.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the root is passed twice,
      // once as rootView and once as rootContent.
      return new LayoutWeatherEveningBinding((LinearLayout) rootView, imgNext0, imgNext1, imgNext2,
          imgNext3, imgPresent, ivBg, ll1, ll2, ll3, ll4, ll5, llWeather, rootContent,
          tvNext0Temperature, tvNext1Temperature, tvNext2Temperature, tvNext3Temperature,
          tvPosition, tvPresentTemperature, tvPresentTime, tvTimeNext0, tvTimeNext1, tvTimeNext2,
          tvTimeNext3, viewContent);
    }
    // For example, with every view present except tv_position, all earlier lookups succeed, id is
    // left at tv_position's id, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
