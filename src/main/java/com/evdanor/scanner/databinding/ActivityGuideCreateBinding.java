/*
 * Binds the views of the activity_guide_create layout to public fields around a LinearLayout root.
 * The inflate overloads build the tree and delegate to bind, which checks five ids in order and
 * throws, naming the first one that is missing. Otherwise it wraps the ad view in an
 * AdContainerBinding and returns a binding with every field set.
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

public final class ActivityGuideCreateBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this root is a LinearLayout. bind casts to that type, so changing
   * the layout's root element requires changing this field, getRoot and the cast together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView progressBarLoading;

  /**
   * This is the AppCompat Toolbar, not the platform class. The layout must create that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AdContainerBinding viewAd;

  private ActivityGuideCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LottieAnimationView progressBarLoading,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvNext,
      @NonNull AdContainerBinding viewAd) {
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
  public static ActivityGuideCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is false. Manual attaching below
    // keeps the returned view equal to the layout root and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_guide_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, with id set first, so a break reports the earliest missing
      // id. If toolbar and tv_next are both absent, only toolbar is named.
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
      // The ad view is fetched as a plain View and converted to its nested binding right after the
      // null check.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      // This cast to LinearLayout runs only when every lookup has succeeded, so a root of another
      // type throws ClassCastException here rather than reporting a missing view.
      return new ActivityGuideCreateBinding((LinearLayout) rootView, llContent, progressBarLoading,
          toolbar, tvNext, binding_viewAd);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
