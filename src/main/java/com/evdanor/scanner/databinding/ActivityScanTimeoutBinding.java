/*
 * Binds the scan-timeout screen layout. inflate builds the tree from
 * AppResources.layout.activity_scan_timeout and passes its root to bind, which looks up eight
 * required children by id in a fixed order and stores them in final fields. The view_ad child is
 * wrapped in an AdContainerBinding instead of being kept as a View. A missing id makes bind throw
 * a NullPointerException that names the id, and a root that is not a ConstraintLayout fails at the
 * final cast.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

import ads.AdContainerBinding;

public final class ActivityScanTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id cl_create must be a LinearLayout; the generic lookup result is cast on
   * assignment, so another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clCreate;

  @NonNull
  public final LinearLayout clScan;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Kept as a plain View, and its id is spelled statusBar in camel case, unlike the snake_case ids
   * around it; the layout id must match AppResources.id.statusBar exactly.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * A nested binding for the view with id view_ad, built by AdContainerBinding.bind, so the
   * children of that view are reached through it.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  private ActivityScanTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCreate, @NonNull LinearLayout clScan,
      @NonNull AppCompatImageView ivIcon, @NonNull View statusBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDesc, @NonNull BoldTextView tvTitle,
      @NonNull AdContainerBinding viewAd) {
    this.rootView = rootView;
    this.clCreate = clCreate;
    this.clScan = clScan;
    this.ivIcon = ivIcon;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; attaching goes through
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityScanTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_scan_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTimeoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after any break it holds the id that was not found, and
    // that id is what the exception names.
    missingId: {
      id = AppResources.id.cl_create;
      LinearLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = AppResources.id.cl_scan;
      LinearLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = AppResources.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Built only after view_ad is found, and as the last step before construction, so no binding
      // work is wasted on an earlier failure.
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      return new ActivityScanTimeoutBinding((ConstraintLayout) rootView, clCreate, clScan, ivIcon,
          statusBar, toolbar, tvDesc, tvTitle, binding_viewAd);
    }
    // Converts the failing integer id into its package:id/name resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
