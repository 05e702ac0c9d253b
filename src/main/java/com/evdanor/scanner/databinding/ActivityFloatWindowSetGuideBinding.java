/*
 * Gives typed, non-null access to the views of the activity_float_window_set_guide layout: a close
 * icon, three bold text views and a Lottie animation. inflate builds the view tree and passes its
 * root to bind. bind finds each view by id in a fixed order and either returns a complete instance
 * or throws an exception that names the first absent id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ActivityFloatWindowSetGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvDesc;

  @NonNull
  public final BoldTextView tvOpen;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final LottieAnimationView viewLottie;

  private ActivityFloatWindowSetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull BoldTextView tvDesc,
      @NonNull BoldTextView tvOpen, @NonNull BoldTextView tvTitle,
      @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatWindowSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatWindowSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and addView does the attaching. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_float_window_set_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatWindowSetGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a null result breaks out with id set to that view's
    // id. If tv_open is missing, ivClose and tv_desc have already been found and id is
    // AppResources.id.tv_open.
    missingId: {
      id = AppResources.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A view with this id that is not a LottieAnimationView fails with a ClassCastException from
      // the generic lookup, not with the message below.
      id = AppResources.id.viewLottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root given to bind to be
      // a ConstraintLayout.
      return new ActivityFloatWindowSetGuideBinding((ConstraintLayout) rootView, ivClose, tvDesc,
          tvOpen, tvTitle, viewLottie);
    }
    // Converts the failed id into its resource name so that the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
