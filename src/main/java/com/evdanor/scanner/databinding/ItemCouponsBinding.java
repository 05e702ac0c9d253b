/*
 * Binds the item_coupons row: a ConstraintLayout root with a ShapeableImageView, a plain
 * ImageView, a TextView and a BoldTextView, all exposed as final fields. Inflation goes through
 * either inflate overload and always ends in bind. bind looks up the four children by id, in field
 * order, and constructs the binding only after every lookup succeeds.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ItemCouponsBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind fills it by casting its argument. The cast comes after
   * the lookups, so a root of another type throws ClassCastException only once all four children
   * are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLeftImg;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final BoldTextView tvTitle;

  private ItemCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLeftImg, @NonNull ImageView ivPlatformIcon,
      @NonNull TextView tvPlatformName, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftImg = ivLeftImg;
    this.ivPlatformIcon = ivPlatformIcon;
    this.tvPlatformName = tvPlatformName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. addView then attaches only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(AppResources.layout.item_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResources.id.iv_left_img;
      ShapeableImageView ivLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCouponsBinding((ConstraintLayout) rootView, ivLeftImg, ivPlatformIcon,
          tvPlatformName, tvTitle);
    }
    // Reached only via break. When more than one child is absent, only the first in lookup order
    // is named: iv_left_img, then iv_platform_icon, then tv_platform_name, then tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
