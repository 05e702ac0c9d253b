/*
 * Binds the loyalty card detail layout to typed references for its fifteen required child views.
 * inflate builds the view tree and hands its root to bind, which looks each view up by id in a
 * fixed order. bind then passes the views, with the root cast to ConstraintLayout, to the private
 * constructor. If any lookup returns null, bind stops at that view and throws, so a binding object
 * exists only when every field is non-null. Callers show getRoot and reach children through the
 * public final fields.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.LoyaltyCardDesignPreviewView;

/**
 * Each field is assigned once in the constructor and never reassigned, so every reference stays
 * tied to the tree that bind was given.
 */
public final class ActivityLoyaltyCardDetailBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete1;

  @NonNull
  public final ImageView btnDelete2;

  @NonNull
  public final LoyaltyCardDesignPreviewView designPreview;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ShapeableImageView ivPhoto1;

  @NonNull
  public final ShapeableImageView ivPhoto2;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout photo1Container;

  @NonNull
  public final LinearLayout photo1Placeholder;

  @NonNull
  public final FrameLayout photo2Container;

  @NonNull
  public final LinearLayout photo2Placeholder;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarcodeNumber;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references.
   */
  private ActivityLoyaltyCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete1, @NonNull ImageView btnDelete2,
      @NonNull LoyaltyCardDesignPreviewView designPreview, @NonNull ImageView ivBarcode,
      @NonNull ShapeableImageView ivPhoto1, @NonNull ShapeableImageView ivPhoto2,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout photo1Container,
      @NonNull LinearLayout photo1Placeholder, @NonNull FrameLayout photo2Container,
      @NonNull LinearLayout photo2Placeholder, @NonNull NestedScrollView scroll,
      @NonNull Toolbar toolbar, @NonNull TextView tvBarcodeNumber, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnDelete1 = btnDelete1;
    this.btnDelete2 = btnDelete2;
    this.designPreview = designPreview;
    this.ivBarcode = ivBarcode;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.lottieView = lottieView;
    this.photo1Container = photo1Container;
    this.photo1Placeholder = photo1Placeholder;
    this.photo2Container = photo2Container;
    this.photo2Placeholder = photo2Placeholder;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvBarcodeNumber = tvBarcodeNumber;
    this.tvEdit = tvEdit;
  }

  /**
   * Returns the same root bind received, so showing it displays the tree whose children the fields
   * point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot derive layout params for the root from a container.
   */
  @NonNull
  public static ActivityLoyaltyCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is read only when attachToParent is true, but it is still handed to the inflater so the
   * root's layout params can come from it.
   */
  @NonNull
  public static ActivityLoyaltyCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must search.
    View root = inflater.inflate(AppResources.layout.activity_loyalty_card_detail, parent, false);
    if (attachToParent) {
      // Adding the view after inflation matches inflating with attachToRoot true, while root stays
      // the value passed on to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout; rootView must be its top ConstraintLayout, or the
   * cast before returning throws ClassCastException.
   */
  @NonNull
  public static ActivityLoyaltyCardDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing view's
    // id, and later views are never searched. Example: if btnDelete1 and btnDelete2 are found but
    // designPreview is not, id equals AppResources.id.designPreview when control reaches the
    // throw.
    missingId: {
      id = AppResources.id.btnDelete1;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when none has this id.
      ImageView btnDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete1 == null) {
        break missingId;
      }

      id = AppResources.id.btnDelete2;
      ImageView btnDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete2 == null) {
        break missingId;
      }

      id = AppResources.id.designPreview;
      LoyaltyCardDesignPreviewView designPreview = ViewBindings.findChildViewById(rootView, id);
      if (designPreview == null) {
        break missingId;
      }

      id = AppResources.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = AppResources.id.ivPhoto1;
      ShapeableImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = AppResources.id.ivPhoto2;
      ShapeableImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = AppResources.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = AppResources.id.photo1Container;
      FrameLayout photo1Container = ViewBindings.findChildViewById(rootView, id);
      if (photo1Container == null) {
        break missingId;
      }

      id = AppResources.id.photo1Placeholder;
      LinearLayout photo1Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (photo1Placeholder == null) {
        break missingId;
      }

      id = AppResources.id.photo2Container;
      FrameLayout photo2Container = ViewBindings.findChildViewById(rootView, id);
      if (photo2Container == null) {
        break missingId;
      }

      id = AppResources.id.photo2Placeholder;
      LinearLayout photo2Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (photo2Placeholder == null) {
        break missingId;
      }

      id = AppResources.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvBarcodeNumber;
      TextView tvBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      id = AppResources.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityLoyaltyCardDetailBinding((ConstraintLayout) rootView, btnDelete1,
          btnDelete2, designPreview, ivBarcode, ivPhoto1, ivPhoto2, lottieView, photo1Container,
          photo1Placeholder, photo2Container, photo2Placeholder, scroll, toolbar, tvBarcodeNumber,
          tvEdit);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate ends in bind, this exception also escapes from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
