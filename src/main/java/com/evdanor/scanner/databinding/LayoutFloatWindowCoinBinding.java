/*
 * Binds a floating-window layout whose only required child is the ivQRCode image, inside a
 * ConstraintLayout root. Inflating and binding both end in bind, which looks up that one id and
 * either returns the binding or throws with its name.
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

import com.evdanor.scanner.AppResources;

public final class LayoutFloatWindowCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQRCode;

  private LayoutFloatWindowCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQRCode) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the layout root, not the parent. A non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_float_window_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowCoinBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Only one id is checked, so a failed bind can report nothing but ivQRCode.
      id = AppResources.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException on this cast.
      return new LayoutFloatWindowCoinBinding((ConstraintLayout) rootView, ivQRCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
