/*
 * Gives typed access to a layout whose ConstraintLayout root holds an AppCompatImageView, a
 * LottieAnimationView and an AppCompatTextView. inflate produces the tree, and bind resolves
 * iv_right, progress_bar_loading and tv_desc in that order, returning a holder only when all three
 * exist. A missing child stops binding with a NullPointerException carrying that id's resource
 * name, so the public fields are never null on a returned instance.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

public final class LayoutScanRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Typed as LottieAnimationView, so callers can control its animation directly without casting.
   */
  @NonNull
  public final LottieAnimationView progressBarLoading;

  @NonNull
  public final AppCompatTextView tvDesc;

  private LayoutScanRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull LottieAnimationView progressBarLoading,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.progressBarLoading = progressBarLoading;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root; addView below attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_scan_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanRemindBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = AppResources.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar_loading;
      LottieAnimationView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed root is not a ConstraintLayout.
      return new LayoutScanRemindBinding((ConstraintLayout) rootView, ivRight, progressBarLoading,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
