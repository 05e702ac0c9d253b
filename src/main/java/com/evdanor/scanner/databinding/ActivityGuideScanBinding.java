/*
 * Binds the views of the activity_guide_scan layout, whose root is a LinearLayout. inflate creates
 * the tree and delegates to bind, which resolves five required children in a fixed order. The
 * first child it cannot find ends the lookup with an exception naming that ID. The ad slot is
 * wrapped through AdContainerBinding.bind, so callers use viewAd instead of a plain View. The
 * loading indicator is a Lottie animation view rather than a platform progress bar.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

import ads.AdContainerBinding;

public final class ActivityGuideScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Lottie animation view used as the loading indicator, found under the progress_bar_loading ID.
   */
  @NonNull
  public final LottieAnimationView progressBarLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * Nested binding for the view_ad child, built only after that child is found.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  private ActivityGuideScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LottieAnimationView progressBarLoading, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvNext, @NonNull AdContainerBinding viewAd) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.progressBarLoading = progressBarLoading;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // manually, which needs a non-null parent, while a null parent with false simply yields a
    // detached tree.
    View root = inflater.inflate(AppResources.layout.activity_guide_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id still set to
    // the ID just tried; for example, a missing toolbar stops the search before tv_next and
    // view_ad.
    missingId: {
      id = AppResources.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar_loading;
      LottieAnimationView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      // All five children were found; the cast assumes the layout's root is a LinearLayout,
      // matching getRoot's return type.
      return new ActivityGuideScanBinding((LinearLayout) rootView, llContent, progressBarLoading,
          toolbar, tvNext, binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
