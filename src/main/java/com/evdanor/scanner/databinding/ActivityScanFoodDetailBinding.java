/*
 * Wraps the view tree of the activity_scan_food_detail layout in one object whose final fields
 * hold the typed child views, so callers look each view up once. Both inflate overloads build the
 * tree and hand its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up the required ids in a fixed order and calls the private constructor only after all of
 * them are found. The first missing id stops the lookup and is reported by name in a
 * NullPointerException. All fields are final, so which views an instance refers to never changes
 * after construction.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

// ViewBinding for the activity_scan_food_detail.xml layout.
public final class ActivityScanFoodDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three dot fields are ShapeableImageView, unlike the other image fields; if a widget type
   * changes in the layout, this field, the constructor parameter and the local in bind must change
   * together, or the generic lookup fails its cast with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivCarbohydrateDot;

  @NonNull
  public final ImageView ivCarbohydrateRatio;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivFatDot;

  @NonNull
  public final ImageView ivFatRatio;

  @NonNull
  public final ShapeableImageView ivProteinDot;

  @NonNull
  public final ImageView ivProteinRatio;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llScrollContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * This class sets nothing on the list; any adapter or layout manager has to be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCarbohydrateValue;

  @NonNull
  public final TextView tvCarbohydrateratio;

  @NonNull
  public final TextView tvFatRatio;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvProteinRatio;

  @NonNull
  public final TextView tvProteinValue;

  @NonNull
  public final TextView tvResetScan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalKcal;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Private, so every instance comes from bind and has passed its null checks. Many parameters
   * share a type (the TextView ones in particular), so the argument order in bind must match this
   * list exactly; a swap would still compile and would silently mix up the fields.
   */
  private ActivityScanFoodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivCarbohydrateDot,
      @NonNull ImageView ivCarbohydrateRatio, @NonNull ImageView ivDelete,
      @NonNull ShapeableImageView ivFatDot, @NonNull ImageView ivFatRatio,
      @NonNull ShapeableImageView ivProteinDot, @NonNull ImageView ivProteinRatio,
      @NonNull ImageView ivShare, @NonNull ImageView ivTopImg, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llLock, @NonNull LinearLayout llScrollContainer,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvList,
      @NonNull TextView tvCarbohydrateValue, @NonNull TextView tvCarbohydrateratio,
      @NonNull TextView tvFatRatio, @NonNull TextView tvFatValue,
      @NonNull TextView tvProteinRatio, @NonNull TextView tvProteinValue,
      @NonNull TextView tvResetScan, @NonNull TextView tvTitle, @NonNull TextView tvTotalKcal,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCarbohydrateDot = ivCarbohydrateDot;
    this.ivCarbohydrateRatio = ivCarbohydrateRatio;
    this.ivDelete = ivDelete;
    this.ivFatDot = ivFatDot;
    this.ivFatRatio = ivFatRatio;
    this.ivProteinDot = ivProteinDot;
    this.ivProteinRatio = ivProteinRatio;
    this.ivShare = ivShare;
    this.ivTopImg = ivTopImg;
    this.llEmpty = llEmpty;
    this.llLock = llLock;
    this.llScrollContainer = llScrollContainer;
    this.rlHeader = rlHeader;
    this.rvList = rvList;
    this.tvCarbohydrateValue = tvCarbohydrateValue;
    this.tvCarbohydrateratio = tvCarbohydrateratio;
    this.tvFatRatio = tvFatRatio;
    this.tvFatValue = tvFatValue;
    this.tvProteinRatio = tvProteinRatio;
    this.tvProteinValue = tvProteinValue;
    this.tvResetScan = tvResetScan;
    this.tvTitle = tvTitle;
    this.tvTotalKcal = tvTotalKcal;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can pass it to
    // setContentView or use its layout APIs without a cast.
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach, so the root's layout_
   * attributes have no parent to turn them into LayoutParams.
   */
  @NonNull
  public static ActivityScanFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root;
    // attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.activity_scan_food_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a missing-id exception is thrown after the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: lookups search only its descendants, and it is cast
   * to ConstraintLayout at the end. If rootView is not a ViewGroup, every lookup returns null and
   * the very first one, iv_back, is reported missing.
   */
  @NonNull
  public static ActivityScanFoodDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent; for example, if
      // both iv_back and view_scroll are missing, only iv_back appears in the message.
      id = AppResources.id.iv_back;
      // The generic return type is inferred from the declared local, so the found view is cast to
      // ImageView right at this assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_carbohydrate_dot;
      ShapeableImageView ivCarbohydrateDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCarbohydrateDot == null) {
        break missingId;
      }

      id = AppResources.id.iv_carbohydrate_ratio;
      ImageView ivCarbohydrateRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivCarbohydrateRatio == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_fat_dot;
      ShapeableImageView ivFatDot = ViewBindings.findChildViewById(rootView, id);
      if (ivFatDot == null) {
        break missingId;
      }

      id = AppResources.id.iv_fat_ratio;
      ImageView ivFatRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivFatRatio == null) {
        break missingId;
      }

      id = AppResources.id.iv_protein_dot;
      ShapeableImageView ivProteinDot = ViewBindings.findChildViewById(rootView, id);
      if (ivProteinDot == null) {
        break missingId;
      }

      id = AppResources.id.iv_protein_ratio;
      ImageView ivProteinRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivProteinRatio == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = AppResources.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = AppResources.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = AppResources.id.ll_scroll_container;
      LinearLayout llScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContainer == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = AppResources.id.tv_carbohydrate_value;
      TextView tvCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_carbohydrateratio;
      TextView tvCarbohydrateratio = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateratio == null) {
        break missingId;
      }

      id = AppResources.id.tv_fat_ratio;
      TextView tvFatRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvFatRatio == null) {
        break missingId;
      }

      id = AppResources.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_protein_ratio;
      TextView tvProteinRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinRatio == null) {
        break missingId;
      }

      id = AppResources.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_reset_scan;
      TextView tvResetScan = ViewBindings.findChildViewById(rootView, id);
      if (tvResetScan == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_kcal;
      TextView tvTotalKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKcal == null) {
        break missingId;
      }

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has succeeded, so a root of the
      // wrong type that still holds all the ids fails here with a ClassCastException, not with the
      // missing-view exception.
      return new ActivityScanFoodDetailBinding((ConstraintLayout) rootView, ivBack,
          ivCarbohydrateDot, ivCarbohydrateRatio, ivDelete, ivFatDot, ivFatRatio, ivProteinDot,
          ivProteinRatio, ivShare, ivTopImg, llEmpty, llLock, llScrollContainer, rlHeader, rvList,
          tvCarbohydrateValue, tvCarbohydrateratio, tvFatRatio, tvFatValue, tvProteinRatio,
          tvProteinValue, tvResetScan, tvTitle, tvTotalKcal, viewScroll);
    }
    // Only reachable through a break, so id holds the lookup that failed; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
