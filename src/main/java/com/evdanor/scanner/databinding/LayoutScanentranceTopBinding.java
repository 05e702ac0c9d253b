/*
 * Gives typed access to the layout_scanentrance_top layout: a ConstraintLayout root with six
 * children found by id, namely two ImageViews, a ShapeableImageView, a LottieAnimationView and two
 * TextViews. The inflate overloads lead to bind, which casts the root first and then looks up the
 * children in a fixed order. It builds the instance only if all six are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class LayoutScanentranceTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind sets it to the root view itself, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivScanIcon;

  @NonNull
  public final ShapeableImageView ivScanTopBg;

  @NonNull
  public final LottieAnimationView lottieAnimScan;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvStartScan;

  private LayoutScanentranceTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivItem,
      @NonNull ImageView ivScanIcon, @NonNull ShapeableImageView ivScanTopBg,
      @NonNull LottieAnimationView lottieAnimScan, @NonNull TextView tvScanTitle,
      @NonNull TextView tvStartScan) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivItem = ivItem;
    this.ivScanIcon = ivScanIcon;
    this.ivScanTopBg = ivScanTopBg;
    this.lottieAnimScan = lottieAnimScan;
    this.tvScanTitle = tvScanTitle;
    this.tvStartScan = tvStartScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanentranceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanentranceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below does the attaching when asked, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(AppResources.layout.layout_scanentrance_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanentranceTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // whatever children exist and never reaches the missing-id message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = AppResources.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = AppResources.id.iv_scan_icon;
      ImageView ivScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_scan_top_bg;
      ShapeableImageView ivScanTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTopBg == null) {
        break missingId;
      }

      // rootView is what gets searched, and only its descendants are checked, so each id here must
      // sit on a child rather than on the root.
      id = AppResources.id.lottie_anim_scan;
      LottieAnimationView lottieAnimScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimScan == null) {
        break missingId;
      }

      id = AppResources.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_start_scan;
      TextView tvStartScan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScan == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as clContainer.
      return new LayoutScanentranceTopBinding((ConstraintLayout) rootView, clContainer, ivItem,
          ivScanIcon, ivScanTopBg, lottieAnimScan, tvScanTitle, tvStartScan);
    }
    // With iv_scan_icon absent, for example, ivItem is found, the second lookup breaks, and the
    // message names iv_scan_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
