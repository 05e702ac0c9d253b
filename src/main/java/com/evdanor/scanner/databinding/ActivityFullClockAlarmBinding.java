/*
 * Binds the toolbar views and two view stubs of the activity_full_clock_alarm layout to public
 * fields. The inflate overloads create the tree and delegate to bind, which checks five ids in
 * order and throws at the first missing one. Otherwise it builds the binding around the
 * ConstraintLayout root.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ActivityFullClockAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * These fields keep the ViewStub objects themselves. Once a stub is inflated, Android replaces
   * it in its parent with the inflated layout, so the field no longer points at a view in the
   * displayed hierarchy.
   */
  @NonNull
  public final ViewStub viewSleep;

  @NonNull
  public final ViewStub viewWakeup;

  private ActivityFullClockAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayout llBack,
      @NonNull TextView tvToolbarTitle, @NonNull ViewStub viewSleep,
      @NonNull ViewStub viewWakeup) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.llBack = llBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewSleep = viewSleep;
    this.viewWakeup = viewWakeup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullClockAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullClockAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, and attaching happens
    // separately below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(AppResources.layout.activity_full_clock_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullClockAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so it names the first missing view. With only
    // viewSleep absent, the block exits with id set to viewSleep, and viewWakeup is never checked.
    missingId: {
      id = AppResources.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewSleep;
      ViewStub viewSleep = ViewBindings.findChildViewById(rootView, id);
      if (viewSleep == null) {
        break missingId;
      }

      id = AppResources.id.viewWakeup;
      ViewStub viewWakeup = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeup == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityFullClockAlarmBinding((ConstraintLayout) rootView, ivToolbarBack, llBack,
          tvToolbarTitle, viewSleep, viewWakeup);
    }
    // getResourceName gives the package:id/entry form of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
