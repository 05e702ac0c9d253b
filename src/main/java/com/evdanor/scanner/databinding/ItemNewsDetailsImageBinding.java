/*
 * Holds typed references for the news-detail image layout: its ConstraintLayout root, exposed both
 * through getRoot and as clImage, plus three ShapeableImageView children. The inflate overloads
 * build the view tree and pass it to bind. bind fills the image fields by id and fails with the
 * name of the first one it cannot find.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNewsDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, filled in by bind from the root itself rather than from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPlaceholder;

  @NonNull
  public final ShapeableImageView ivPlaceholderBg;

  private ItemNewsDetailsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView ivPlaceholder, @NonNull ShapeableImageView ivPlaceholderBg) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivImage = ivImage;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholderBg = ivPlaceholderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only so its layout params are resolved. Adding it to parent
    // happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(com.evdanor.scanner.R.layout.item_news_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws a
      // ClassCastException before any missing image view can be reported, and this step never
      // breaks out of the block.
      ConstraintLayout clImage = (ConstraintLayout) rootView;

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

      // The root is cast again for the first argument, so rootView and clImage end up as the same
      // reference.
      return new ItemNewsDetailsImageBinding((ConstraintLayout) rootView, clImage, ivImage,
          ivPlaceholder, ivPlaceholderBg);
    }
    // id still holds the id from the failed lookup, which gives the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
