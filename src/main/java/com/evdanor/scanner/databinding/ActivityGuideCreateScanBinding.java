/*
 * Binds the views of the activity_guide_create_scan layout to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up each required child by resource ID. Only when all
 * of them are found does bind pass them to the private constructor. The ad area is kept as a
 * nested binding made by AdContainerBinding.bind rather than as a raw view. A layout lacking any
 * listed ID makes bind throw instead of returning a partly filled binding.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

import ads.AdContainerBinding;

public final class ActivityGuideCreateScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCreate;

  @NonNull
  public final LinearLayout clScan;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Nested binding for the included ad view, created in bind only after the view_ad lookup has
   * succeeded.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  private ActivityGuideCreateScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCreate, @NonNull LinearLayout clScan,
      @NonNull AppCompatImageView ivCreate, @NonNull AppCompatImageView ivScan,
      @NonNull AdContainerBinding viewAd) {
    this.rootView = rootView;
    this.clCreate = clCreate;
    this.clScan = clScan;
    this.ivCreate = ivCreate;
    this.ivScan = ivScan;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideCreateScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideCreateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching the root; attaching happens below only on request, and then parent must be
    // non-null or addView fails.
    View root = inflater.inflate(AppResources.layout.activity_guide_create_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideCreateScanBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id naming the first
    // missing view; if cl_scan is absent, the message reports cl_scan and iv_create onward are
    // never checked.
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

      id = AppResources.id.iv_create;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = AppResources.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGuideCreateScanBinding((ConstraintLayout) rootView, clCreate, clScan,
          ivCreate, ivScan, binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
