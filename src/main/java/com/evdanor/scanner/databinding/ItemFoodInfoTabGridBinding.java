/*
 * Binds the item_food_info_tab_grid layout, which bind reads with the same five child ids as
 * ItemFoodInfoTabBinding: two ShapeableImageViews and three text views under a ConstraintLayout
 * root also published as clRoot. Both inflate overloads produce a tree and pass it to bind. bind
 * checks each id in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class ItemFoodInfoTabGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so clRoot and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivFoodBg;

  @NonNull
  public final ShapeableImageView ivFoodImg;

  @NonNull
  public final TextView tvElement;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvIssuerCountry;

  private ItemFoodInfoTabGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivFoodBg,
      @NonNull ShapeableImageView ivFoodImg, @NonNull TextView tvElement,
      @NonNull TextView tvFoodName, @NonNull TextView tvIssuerCountry) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivFoodBg = ivFoodBg;
    this.ivFoodImg = ivFoodImg;
    this.tvElement = tvElement;
    this.tvFoodName = tvFoodName;
    this.tvIssuerCountry = tvIssuerCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodInfoTabGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodInfoTabGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The grid resource is the only difference from the non-grid inflate. With attachToRoot false
    // the inflater returns the layout's own root; addView attaches it when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.item_food_info_tab_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodInfoTabGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type surfaces as ClassCastException, not as
      // a missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.iv_food_bg;
      ShapeableImageView ivFoodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_food_img;
      ShapeableImageView ivFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImg == null) {
        break missingId;
      }

      id = AppResources.id.tv_element;
      TextView tvElement = ViewBindings.findChildViewById(rootView, id);
      if (tvElement == null) {
        break missingId;
      }

      id = AppResources.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = AppResources.id.tv_issuer_country;
      TextView tvIssuerCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuerCountry == null) {
        break missingId;
      }

      return new ItemFoodInfoTabGridBinding((ConstraintLayout) rootView, clRoot, ivFoodBg, ivFoodImg,
          tvElement, tvFoodName, tvIssuerCountry);
    }
    // Reached only by break. For example, with iv_food_bg missing, id still holds iv_food_bg's id,
    // and getResourceName turns it into its package:id/iv_food_bg form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
