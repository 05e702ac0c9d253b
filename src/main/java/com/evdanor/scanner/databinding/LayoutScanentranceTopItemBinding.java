/*
 * Gives typed access to the layout_scanentrance_top_item layout: a ConstraintLayout root holding
 * an ImageView and a LottieAnimationView. The root is exposed both through getRoot and as
 * flOuterContainer. bind casts the root, finds the two children by id and returns the instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

public final class LayoutScanentranceTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind to the root view itself, not to a looked-up child.
   */
  @NonNull
  public final ConstraintLayout flOuterContainer;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LottieAnimationView lottieAnimScan;

  private LayoutScanentranceTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flOuterContainer, @NonNull ImageView ivItem,
      @NonNull LottieAnimationView lottieAnimScan) {
    this.rootView = rootView;
    this.flOuterContainer = flOuterContainer;
    this.ivItem = ivItem;
    this.lottieAnimScan = lottieAnimScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanentranceTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanentranceTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here; the addView below handles
    // attaching.
    View root = inflater.inflate(AppResources.layout.layout_scanentrance_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanentranceTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before
      // either lookup.
      ConstraintLayout flOuterContainer = (ConstraintLayout) rootView;

      // iv_item is looked up first, so if both children are absent the message names iv_item.
      id = AppResources.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = AppResources.id.lottie_anim_scan;
      LottieAnimationView lottieAnimScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimScan == null) {
        break missingId;
      }

      return new LayoutScanentranceTopItemBinding((ConstraintLayout) rootView, flOuterContainer,
          ivItem, lottieAnimScan);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
