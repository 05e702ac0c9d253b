/*
 * Wraps the activity_scan_from_file layout's root ConstraintLayout together with its crop view,
 * status-bar view, toolbar and confirm text view. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each id in order and builds the instance only when all are
 * present; otherwise it throws with the missing id's name.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CustomCropImageView;

// ViewBinding for the activity_scan_from_file.xml layout.
public final class ActivityScanFromFileBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CustomCropImageView, so the view under iv_crop_view in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final CustomCropImageView ivCropView;

  /**
   * Declared as plain View, so a view of any type under the statusBar id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvOk;

  private ActivityScanFromFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCropImageView ivCropView, @NonNull View statusBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.ivCropView = ivCropView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFromFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFromFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(AppResources.layout.activity_scan_from_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFromFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in declaration order, so with several ids absent only the first one,
      // iv_crop_view onward, is named in the exception.
      id = AppResources.id.iv_crop_view;
      CustomCropImageView ivCropView = ViewBindings.findChildViewById(rootView, id);
      if (ivCropView == null) {
        break missingId;
      }

      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ActivityScanFromFileBinding((ConstraintLayout) rootView, ivCropView, statusBar,
          toolbar, tvOk);
    }
    // Reached only by a break, so id is the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
