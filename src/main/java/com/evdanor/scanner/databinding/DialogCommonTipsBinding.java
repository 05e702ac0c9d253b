/*
 * Gives typed access to the views of one dialog layout: a content section, a close icon, a title,
 * a description, and two action labels. inflate inflates the layout and passes the root to bind.
 * bind finds the six required children by ID, casts the root to ConstraintLayout and returns the
 * instance. If any child is absent it throws, naming the first ID in lookup order that was
 * missing.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogCommonTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Holds the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPart1;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final BoldTextView tvGet;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private DialogCommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPart1, @NonNull AppCompatImageView ivClose,
      @NonNull BoldTextView tvCancel, @NonNull AppCompatTextView tvDesc,
      @NonNull BoldTextView tvGet, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clPart1 = clPart1;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no parent to produce layout
    // params, and the caller attaches the root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is added only by the explicit addView below. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break carries the failing ID out of
    // the block. The order decides what is reported: if both tv_desc and tv_get are missing, the
    // message names tv_desc.
    missingId: {
      id = AppResources.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_get;
      BoldTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a ConstraintLayout throws ClassCastException
      // even after every child was found.
      return new DialogCommonTipsBinding((ConstraintLayout) rootView, clPart1, ivClose, tvCancel,
          tvDesc, tvGet, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
