/*
 * Wraps the item_hot_news_placeholder layout in typed fields and looks up the same views as
 * ItemHotNewsBinding. The differences are that it has no iv_play view and adds tv_title2. inflate
 * creates the layout and passes its root to bind. bind walks the ids in a fixed order and returns
 * the binding only if all are present. At the first absent view it throws a NullPointerException
 * with that view's resource name. The root ConstraintLayout is reachable both through getRoot()
 * and through the public rootView field.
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

public final class ItemHotNewsPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as the public rootView field, since bind passes
   * the root cast to both.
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
  public final ShapeableImageView ivSource;

  @NonNull
  public final ShapeableImageView ivSourceNoimg;

  /**
   * Filled with rootView2 in bind, which is the root ConstraintLayout itself.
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
   * A second title view required by this layout only. Its absence makes bind throw naming
   * tv_title2.
   */
  @NonNull
  public final TextView tvTitle2;

  /**
   * Declared as View, so any view type with the view_content_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewContentDivider;

  /**
   * The root is passed twice, as root and as rootView. Parameters follow the field order.
   */
  private ItemHotNewsPlaceholderBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull Group gpImage, @NonNull Group gpNoImage, @NonNull ShapeableImageView ivContentBg,
      @NonNull ImageView ivDefaultIcon, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView ivPlaceholderBg, @NonNull ShapeableImageView ivSource,
      @NonNull ShapeableImageView ivSourceNoimg, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvSource, @NonNull TextView tvSourceNoimg,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull View viewContentDivider) {
    this.root = root;
    this.barrier = barrier;
    this.gpImage = gpImage;
    this.gpNoImage = gpNoImage;
    this.ivContentBg = ivContentBg;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivImage = ivImage;
    this.ivPlaceholderBg = ivPlaceholderBg;
    this.ivSource = ivSource;
    this.ivSourceNoimg = ivSourceNoimg;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvSourceNoimg = tvSourceNoimg;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewContentDivider = viewContentDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotNewsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view while still using parent for layout params.
    // The attach below happens only when asked, and needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_hot_news_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewsPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Each step stores its id before searching, so a break always leaves the id of the view just
    // missed. For example, if tv_title2 is the only absent view, every earlier lookup succeeds and
    // the message names tv_title2.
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

      // A cast rather than a lookup, so it cannot trigger the break. It throws ClassCastException
      // if the root is not a ConstraintLayout.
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

      id = AppResources.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = AppResources.id.view_content_divider;
      View viewContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContentDivider == null) {
        break missingId;
      }

      return new ItemHotNewsPlaceholderBinding((ConstraintLayout) rootView, barrier, gpImage,
          gpNoImage, ivContentBg, ivDefaultIcon, ivImage, ivPlaceholderBg, ivSource, ivSourceNoimg,
          rootView2, tvContent, tvSource, tvSourceNoimg, tvTitle, tvTitle2, viewContentDivider);
    }
    // getResourceName turns the saved id into the "package:type/entry" name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
