/*
 * Wraps the layout_loading_default view tree in a typed holder with a ConstraintLayout root and
 * four required children. Both inflate overloads build the tree and pass its root to bind, which
 * looks up each child by id and keeps it in a final field. Callers that already have the tree call
 * bind directly. Either way, a layout missing any of the four ids fails the same way, with a
 * NullPointerException naming the first absent id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

public final class LayoutLoadingDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final LottieAnimationView viewLoading;

  private LayoutLoadingDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatTextView tvLoading,
      @NonNull ImageView viewBg, @NonNull LottieAnimationView viewLoading) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvLoading = tvLoading;
    this.viewBg = viewBg;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without attaching the view. Attaching happens just below, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(AppResources.layout.layout_loading_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDefaultBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Lookups run in field order and leave the labelled block at the first null. Only the earliest
    // missing id reaches the error below: with tv_loading and view_bg both absent, the message
    // names tv_loading.
    missingId: {
      id = AppResources.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = AppResources.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = AppResources.id.view_loading;
      LottieAnimationView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root type
      // throws ClassCastException here.
      return new LayoutLoadingDefaultBinding((ConstraintLayout) rootView, flContainer, tvLoading,
          viewBg, viewLoading);
    }
    // getResourceName returns a package:type/entry string, so a missing tv_loading gives a message
    // ending in id/tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
