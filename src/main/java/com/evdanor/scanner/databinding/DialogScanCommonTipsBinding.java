/*
 * Holds typed, final references to the common scan tips dialog: two constraint sections, four
 * shapeable images, four labels, a close icon and a confirm text. inflate creates the view tree
 * from the layout resource and always ends in bind. bind looks up all twelve children one by one
 * and builds the object only if every lookup succeeds. The first missing child stops the search
 * and becomes the subject of the thrown exception.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogScanCommonTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivFirst;

  @NonNull
  public final ShapeableImageView ivFourth;

  @NonNull
  public final ShapeableImageView ivSecond;

  @NonNull
  public final ShapeableImageView ivThird;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as BoldTextView rather than TextView, so the layout must put that widget under
   * tv_first.
   */
  @NonNull
  public final BoldTextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  private DialogScanCommonTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivFirst,
      @NonNull ShapeableImageView ivFourth, @NonNull ShapeableImageView ivSecond,
      @NonNull ShapeableImageView ivThird, @NonNull TextView tvConfirm,
      @NonNull BoldTextView tvFirst, @NonNull TextView tvFourth, @NonNull TextView tvSecond,
      @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.ivClose = ivClose;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvConfirm = tvConfirm;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params from it while leaving the
    // root unattached; the root is added only if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_scan_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanCommonTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in id-name order: the cl_ ids first, then iv_, then tv_. If iv_third and tv_first
    // are both missing, the exception names iv_third, because id is left on the first miss and no
    // later lookup runs.
    missingId: {
      id = AppResources.id.cl_first;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = AppResources.id.cl_second;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_first;
      ShapeableImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = AppResources.id.iv_fourth;
      ShapeableImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      id = AppResources.id.iv_second;
      ShapeableImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = AppResources.id.iv_third;
      ShapeableImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.id.tv_first;
      // Assigning the found view to BoldTextView casts it, so a plain TextView under tv_first
      // fails here with ClassCastException rather than reaching the null check.
      BoldTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = AppResources.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = AppResources.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = AppResources.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the root of the layout; the arguments follow the
      // constructor's parameter order, which matches the lookup order above.
      return new DialogScanCommonTipsBinding((FrameLayout) rootView, clFirst, clSecond, ivClose,
          ivFirst, ivFourth, ivSecond, ivThird, tvConfirm, tvFirst, tvFourth, tvSecond, tvThird);
    }
    // Only a break reaches here; getResourceName turns the numeric id into its package:type/entry
    // form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
