/*
 * Binds the native open ad layout, exposing its ll_open and rl_ad LinearLayouts plus the
 * ConstraintLayout root. The inflate overloads only create the view tree and hand it to bind. bind
 * checks the two ids in order, so when both are absent the exception names ll_open, not rl_ad.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ActivityNativeOpenAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout rlAd;

  private ActivityNativeOpenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout rlAd) {
    this.rootView = rootView;
    this.llOpen = llOpen;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeOpenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_native_open_ad, parent, false);
    // parent is only dereferenced here, so a null parent is accepted unless attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeOpenAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_open is checked first, so its absence stops the lookup before rl_ad is even searched.
      id = AppResources.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = AppResources.id.rl_ad;
      LinearLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null, so every public field of the
      // result is non-null.
      return new ActivityNativeOpenAdBinding((ConstraintLayout) rootView, llOpen, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
