/*
 * Turns the dialog_location_choose layout into typed references for two parallel entries, each
 * with a name TextView, an icon, a ConstraintLayout container and a selection image. inflate
 * builds the tree and hands its root to bind. bind looks up all eight children by id in a fixed
 * order and builds the object only if none is missing. Otherwise it throws a NullPointerException
 * naming the first absent id in that order.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class DialogLocationChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields ending in 1 and in 2 mirror each other; bind finds each under the id with the matching
   * _1 or _2 suffix.
   */
  @NonNull
  public final TextView cityName1;

  @NonNull
  public final TextView cityName2;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  /**
   * Held as ConstraintLayout because bind assigns the lookup result to that type; another view
   * class under item_city_1 would throw ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout itemCity1;

  @NonNull
  public final ConstraintLayout itemCity2;

  @NonNull
  public final AppCompatImageView ivLocationSelect1;

  @NonNull
  public final AppCompatImageView ivLocationSelect2;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private DialogLocationChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName1, @NonNull TextView cityName2, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull ConstraintLayout itemCity1,
      @NonNull ConstraintLayout itemCity2, @NonNull AppCompatImageView ivLocationSelect1,
      @NonNull AppCompatImageView ivLocationSelect2) {
    this.rootView = rootView;
    this.cityName1 = cityName1;
    this.cityName2 = cityName2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.itemCity1 = itemCity1;
    this.itemCity2 = itemCity2;
    this.ivLocationSelect1 = ivLocationSelect1;
    this.ivLocationSelect2 = ivLocationSelect2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; when attachToParent is
    // true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found; a full pass returns from inside the block.
    missingId: {
      id = AppResources.id.city_name_1;
      TextView cityName1 = ViewBindings.findChildViewById(rootView, id);
      if (cityName1 == null) {
        break missingId;
      }

      id = AppResources.id.city_name_2;
      TextView cityName2 = ViewBindings.findChildViewById(rootView, id);
      if (cityName2 == null) {
        break missingId;
      }

      id = AppResources.id.icon_1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = AppResources.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = AppResources.id.item_city_1;
      ConstraintLayout itemCity1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCity1 == null) {
        break missingId;
      }

      id = AppResources.id.item_city_2;
      ConstraintLayout itemCity2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCity2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_location_select_1;
      AppCompatImageView ivLocationSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelect1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_location_select_2;
      AppCompatImageView ivLocationSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelect2 == null) {
        break missingId;
      }

      return new DialogLocationChooseBinding((ConstraintLayout) rootView, cityName1, cityName2,
          icon1, icon2, itemCity1, itemCity2, ivLocationSelect1, ivLocationSelect2);
    }
    // getResourceName gives a readable name such as package:id/icon_2. Because of the check order,
    // if both city_name_1 and icon_2 are absent, only city_name_1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
