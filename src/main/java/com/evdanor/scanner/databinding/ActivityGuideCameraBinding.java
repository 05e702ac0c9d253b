/*
 * Binds the views of the activity_guide_camera layout, a Lottie animation, two text views and an
 * ad area, to public fields. The inflate overloads create the tree from the layout and pass its
 * root to bind. bind looks up the four ids in order, throws at the first missing one, and wraps
 * the ad view in an AdContainerBinding.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

import ads.AdContainerBinding;

public final class ActivityGuideCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarLoading;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * This field is the nested binding of the ad include, not a view. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  private ActivityGuideCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressBarLoading, @NonNull AppCompatTextView tvOpen,
      @NonNull AppCompatTextView tvSkip, @NonNull AdContainerBinding viewAd) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.tvOpen = tvOpen;
    this.tvSkip = tvSkip;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root rather than the parent, which
    // bind relies on for its cast. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.layout.activity_guide_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves the id of the first absent view. If
    // tv_open is missing, the message names tv_open, and tv_skip and view_ad are not looked up.
    missingId: {
      id = AppResources.id.progress_bar_loading;
      LottieAnimationView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = AppResources.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = AppResources.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // The ad view is fetched as a plain View because AdContainerBinding.bind builds the nested
      // binding from it.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      // The root must be a ConstraintLayout, otherwise this cast throws after all lookups have
      // passed.
      return new ActivityGuideCameraBinding((ConstraintLayout) rootView, progressBarLoading, tvOpen,
          tvSkip, binding_viewAd);
    }
    // Resolves the failing numeric id to its resource name, so the message shows the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
