/*
 * Holds direct references to the three child views of a layout under a ConstraintLayout root: a
 * ShapeableImageView, a plain TextView and a BoldTextView. Both inflate overloads end in bind,
 * which resolves the children in a fixed order. It either returns the holder or throws
 * NullPointerException carrying the resource name of the first id it could not find. The fields
 * are final and set once by the private constructor, so a binding never changes which views it
 * points at.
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
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class LayoutReceiptHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLeftImg;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final BoldTextView tvTitle;

  private LayoutReceiptHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLeftImg, @NonNull TextView tvNew, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftImg = ivLeftImg;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the XML root are not applied until
    // something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_receipt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptHomeBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = AppResources.id.iv_left_img;
      ShapeableImageView ivLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = AppResources.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children were found.
      return new LayoutReceiptHomeBinding((ConstraintLayout) rootView, ivLeftImg, tvNew, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
