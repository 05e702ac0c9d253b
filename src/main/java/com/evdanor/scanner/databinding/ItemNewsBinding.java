/*
 * Collects typed references to every view of the news-item layout: image and text views, two Group
 * helpers, a Barrier and a divider view. Callers reach it through inflate, which builds the view
 * tree and passes it to bind, or by calling bind directly. bind looks each id up in a fixed order,
 * caches the results in public final fields and throws as soon as one is absent. The root appears
 * twice, as the private rootView_ returned by getRoot and as the public rootView field, and both
 * hold the same object.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.scan.basers.ThinTextView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group gpImage;

  @NonNull
  public final Group gpNoImage;

  @NonNull
  public final ShapeableImageView ivContentBg;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPlaceholder;

  @NonNull
  public final ShapeableImageView ivPlaceholderBg;

  @NonNull
  public final ShapeableImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivSource;

  @NonNull
  public final ShapeableImageView ivSourceNoimg;

  /**
   * Not looked up by id. bind fills it with the root view cast to ConstraintLayout, so
   * binding.rootView == binding.getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final ThinTextView tvSource;

  @NonNull
  public final TextView tvSourceNoimg;

  @NonNull
  public final ThinTextView tvTime;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewContentDivider;

  /**
   * Parameter order follows the field order, and the first and twelfth arguments are the same root
   * object.
   */
  private ItemNewsBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier,
      @NonNull Group gpImage, @NonNull Group gpNoImage,
      @NonNull ShapeableImageView ivContentBg, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView ivPlaceholder, @NonNull ShapeableImageView ivPlaceholderBg,
      @NonNull ShapeableImageView ivPlay, @NonNull ShapeableImageView ivSource,
      @NonNull ShapeableImageView ivSourceNoimg, @NonNull ConstraintLayout rootView,
      @NonNull ThinTextView tvContent,
      @NonNull ThinTextView tvSource, @NonNull TextView tvSourceNoimg,
      @NonNull ThinTextView tvTime, @NonNull BoldTextView tvTitle,
      @NonNull View viewContentDivider) {
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.gpImage = gpImage;
    this.gpNoImage = gpNoImage;
    this.ivContentBg = ivContentBg;
    this.ivImage = ivImage;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholderBg = ivPlaceholderBg;
    this.ivPlay = ivPlay;
    this.ivSource = ivSource;
    this.ivSourceNoimg = ivSourceNoimg;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvSourceNoimg = tvSourceNoimg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewContentDivider = viewContentDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from it.
    // attachToParent then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(com.evdanor.scanner.R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Barrier and Group are helper views in the hierarchy, so they are found by id just like the
    // visible views. Any missing one jumps past the return with id still holding its id.
    missingId: {
      id = com.evdanor.scanner.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.gp_image;
      Group gpImage = ViewBindings.findChildViewById(rootView, id);
      if (gpImage == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.gp_no_image;
      Group gpNoImage = ViewBindings.findChildViewById(rootView, id);
      if (gpNoImage == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_content_bg;
      ShapeableImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_placeholder;
      ShapeableImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_play;
      ShapeableImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_source;
      ShapeableImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_source_noimg;
      ShapeableImageView ivSourceNoimg = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceNoimg == null) {
        break missingId;
      }

      // The root is cast at this point, between the image and text lookups. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException before the text views are searched,
      // even if one of them is also missing.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = com.evdanor.scanner.R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_source;
      ThinTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_source_noimg;
      TextView tvSourceNoimg = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNoimg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.view_content_divider;
      View viewContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContentDivider == null) {
        break missingId;
      }

      // The first argument casts rootView again and rootViewLayout is that same object, so
      // getRoot() and the public rootView field refer to one view.
      return new ItemNewsBinding((ConstraintLayout) rootView, barrier, gpImage,
          gpNoImage, ivContentBg, ivImage, ivPlaceholder, ivPlaceholderBg, ivPlay, ivSource,
          ivSourceNoimg, rootViewLayout, tvContent, tvSource, tvSourceNoimg, tvTime, tvTitle,
          viewContentDivider);
    }
    // Reached only through a break, and id names the earliest missing view in lookup order. If
    // both barrier and tv_title are absent, only barrier is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
