/*
 * Wraps the item_hot_news layout, rooted in a ConstraintLayout, in typed fields for its barrier,
 * two groups, image views, texts and divider. The inflate overloads inflate the layout and call
 * bind on its root. bind looks each id up in a fixed order and builds the binding only when every
 * view is found. Otherwise it throws a NullPointerException naming the first absent id. All fields
 * are final and set once in the private constructor.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class ItemHotNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the same ConstraintLayout object as the public rootView field,
   * because bind passes the root to both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group gpImage;

  @NonNull
  public final Group gpNoImage;

  @NonNull
  public final ShapeableImageView ivContentBg;

  @NonNull
  public final ImageView ivDefaultIcon;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPlaceholderBg;

  @NonNull
  public final ShapeableImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivSource;

  @NonNull
  public final ShapeableImageView ivSourceNoimg;

  /**
   * The public copy of the root view. bind fills it with rootView2, the same cast object it passes
   * as root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceNoimg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class that carries the view_content_divider id.
   */
  @NonNull
  public final View viewContentDivider;

  /**
   * Parameters follow the field order. Both root and rootView receive the same ConstraintLayout,
   * so callers can reach the root through either.
   */
  private ItemHotNewsBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull Group gpImage, @NonNull Group gpNoImage, @NonNull ShapeableImageView ivContentBg,
      @NonNull ImageView ivDefaultIcon, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView ivPlaceholderBg, @NonNull ShapeableImageView ivPlay,
      @NonNull ShapeableImageView ivSource, @NonNull ShapeableImageView ivSourceNoimg,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvSource,
      @NonNull TextView tvSourceNoimg, @NonNull TextView tvTitle, @NonNull View viewContentDivider) {
    this.root = root;
    this.barrier = barrier;
    this.gpImage = gpImage;
    this.gpNoImage = gpNoImage;
    this.ivContentBg = ivContentBg;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivImage = ivImage;
    this.ivPlaceholderBg = ivPlaceholderBg;
    this.ivPlay = ivPlay;
    this.ivSource = ivSource;
    this.ivSourceNoimg = ivSourceNoimg;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvSourceNoimg = tvSourceNoimg;
    this.tvTitle = tvTitle;
    this.viewContentDivider = viewContentDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below leaves attachment to this method. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // The lookup order fixes which id is reported. For example, with both iv_play and tv_title
    // absent, the block breaks at iv_play first, so iv_play is the id named. The views after it
    // are never searched.
    missingId: {
      id = AppResources.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = AppResources.id.gp_image;
      Group gpImage = ViewBindings.findChildViewById(rootView, id);
      if (gpImage == null) {
        break missingId;
      }

      id = AppResources.id.gp_no_image;
      Group gpNoImage = ViewBindings.findChildViewById(rootView, id);
      if (gpNoImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_content_bg;
      ShapeableImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_default_icon;
      ImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_play;
      ShapeableImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.id.iv_source;
      ShapeableImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = AppResources.id.iv_source_noimg;
      ShapeableImageView ivSourceNoimg = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceNoimg == null) {
        break missingId;
      }

      // A plain cast with no lookup, so it throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = AppResources.id.tv_source_noimg;
      TextView tvSourceNoimg = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNoimg == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_content_divider;
      View viewContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContentDivider == null) {
        break missingId;
      }

      // The root is cast again for the root argument. The same object also goes in as rootView2.
      return new ItemHotNewsBinding((ConstraintLayout) rootView, barrier, gpImage, gpNoImage,
          ivContentBg, ivDefaultIcon, ivImage, ivPlaceholderBg, ivPlay, ivSource, ivSourceNoimg,
          rootView2, tvContent, tvSource, tvSourceNoimg, tvTitle, viewContentDivider);
    }
    // getResourceName turns the id left in "id" into the "package:type/entry" form shown after the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
