/*
 * Binds the food scan detail layout, whose constraint-layout root holds a name, a kcal label and
 * value, label, scale and value texts for carbohydrate, fat and protein, a lock container, two
 * shapeable images named as blur masks and a linear container. The inflate overloads create the
 * root and pass it to bind. bind resolves sixteen required children in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing resource. All fields are final and public except the root, which getRoot exposes.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

/**
 * Fields come in parallel groups per nutrient (label, scale, value), so adding a nutrient means a
 * field, a constructor parameter, an assignment and a lookup in bind, kept in the same order.
 */
public final class ItemScanFoodDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ShapeableImageView ivBlurMaskLeft;

  @NonNull
  public final ShapeableImageView ivBlurMaskRight;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCarbohydrateLabel;

  @NonNull
  public final TextView tvCarbohydrateScale;

  @NonNull
  public final TextView tvCarbohydrateValue;

  @NonNull
  public final TextView tvFatLabel;

  @NonNull
  public final TextView tvFatScale;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvKcalLabel;

  @NonNull
  public final TextView tvKcalValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProteinLabel;

  @NonNull
  public final TextView tvProteinScale;

  @NonNull
  public final TextView tvProteinValue;

  private ItemScanFoodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLock, @NonNull ShapeableImageView ivBlurMaskLeft,
      @NonNull ShapeableImageView ivBlurMaskRight, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCarbohydrateLabel, @NonNull TextView tvCarbohydrateScale,
      @NonNull TextView tvCarbohydrateValue, @NonNull TextView tvFatLabel,
      @NonNull TextView tvFatScale, @NonNull TextView tvFatValue, @NonNull TextView tvKcalLabel,
      @NonNull TextView tvKcalValue, @NonNull TextView tvName, @NonNull TextView tvProteinLabel,
      @NonNull TextView tvProteinScale, @NonNull TextView tvProteinValue) {
    this.rootView = rootView;
    this.clLock = clLock;
    this.ivBlurMaskLeft = ivBlurMaskLeft;
    this.ivBlurMaskRight = ivBlurMaskRight;
    this.llContainer = llContainer;
    this.tvCarbohydrateLabel = tvCarbohydrateLabel;
    this.tvCarbohydrateScale = tvCarbohydrateScale;
    this.tvCarbohydrateValue = tvCarbohydrateValue;
    this.tvFatLabel = tvFatLabel;
    this.tvFatScale = tvFatScale;
    this.tvFatValue = tvFatValue;
    this.tvKcalLabel = tvKcalLabel;
    this.tvKcalValue = tvKcalValue;
    this.tvName = tvName;
    this.tvProteinLabel = tvProteinLabel;
    this.tvProteinScale = tvProteinScale;
    this.tvProteinValue = tvProteinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here because attachToRoot is false; the
    // inflater therefore returns the layout root rather than the parent.
    View root = inflater.inflate(AppResources.layout.item_scan_food_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanFoodDetailBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // findChildViewById searches below each direct child of the root, so views nested inside
    // cl_lock or ll_container are still found by id alone; moving a view within the tree does not
    // affect binding as long as its id and type stay the same.
    missingId: {
      id = AppResources.id.cl_lock;
      // The generic result is cast to the declared type, so a view with this id but a different
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = AppResources.id.iv_blur_mask_left;
      ShapeableImageView ivBlurMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurMaskLeft == null) {
        break missingId;
      }

      id = AppResources.id.iv_blur_mask_right;
      ShapeableImageView ivBlurMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurMaskRight == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The nutrient lookups run label, scale, value per nutrient; if both tv_fat_scale and
      // tv_kcal_value are missing, the message names only tv_fat_scale because the checks stop at
      // the first null.
      id = AppResources.id.tv_carbohydrate_label;
      TextView tvCarbohydrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_carbohydrate_scale;
      TextView tvCarbohydrateScale = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateScale == null) {
        break missingId;
      }

      id = AppResources.id.tv_carbohydrate_value;
      TextView tvCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_fat_label;
      TextView tvFatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFatLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_fat_scale;
      TextView tvFatScale = ViewBindings.findChildViewById(rootView, id);
      if (tvFatScale == null) {
        break missingId;
      }

      id = AppResources.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_kcal_label;
      TextView tvKcalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_kcal_value;
      TextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_protein_label;
      TextView tvProteinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_protein_scale;
      TextView tvProteinScale = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinScale == null) {
        break missingId;
      }

      id = AppResources.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; since most are TextView,
      // a swapped pair would still compile and bind the wrong text fields. The root cast requires
      // a ConstraintLayout root.
      return new ItemScanFoodDetailBinding((ConstraintLayout) rootView, clLock, ivBlurMaskLeft,
          ivBlurMaskRight, llContainer, tvCarbohydrateLabel, tvCarbohydrateScale,
          tvCarbohydrateValue, tvFatLabel, tvFatScale, tvFatValue, tvKcalLabel, tvKcalValue, tvName,
          tvProteinLabel, tvProteinScale, tvProteinValue);
    }
    // Reached only by break, with id holding the first missing view; getResourceName renders it as
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
