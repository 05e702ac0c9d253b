/*
 * Wraps the view tree of layout_news_details_image in typed fields. inflate creates the tree and
 * passes it to bind. bind requires three ShapeableImageView children, iv_image, iv_placeholder and
 * iv_placeholder_bg, and throws a NullPointerException naming the first one that is absent. The
 * root ConstraintLayout is exposed twice, through getRoot() and as clImage.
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
import com.evdanor.scanner.AppResources;

public final class LayoutNewsDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from a cast of the root rather than from a
   * child lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPlaceholder;

  @NonNull
  public final ShapeableImageView ivPlaceholderBg;

  private LayoutNewsDetailsImageBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(AppResources.layout.layout_news_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsImageBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried, so the code after the block
    // reports exactly that child. The successful path returns from inside the block.
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when all three children exist.
      ConstraintLayout clImage = (ConstraintLayout) rootView;

      id = AppResources.id.iv_image;
      // The search covers the views below the root, not the root itself.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_placeholder;
      ShapeableImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = AppResources.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      return new LayoutNewsDetailsImageBinding((ConstraintLayout) rootView, clImage, ivImage,
          ivPlaceholder, ivPlaceholderBg);
    }
    // The numeric ID becomes a resource name ending in, for example, id/iv_placeholder, so the
    // message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
