/*
 * Binds layout_native_1_1_r10_top12, which exposes only its ConstraintLayout root and no child
 * fields. inflate builds the tree and hands the root to bind, which checks for null and casts.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.scanner.AppResources;

public final class LayoutNative11R10Top12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNative11R10Top12Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative11R10Top12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative11R10Top12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_native_1_1_r10_top12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative11R10Top12Binding bind(@NonNull View rootView) {
    // The only check bind performs: with no child ids there are no lookups, so a non-null
    // ConstraintLayout root always binds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new LayoutNative11R10Top12Binding((ConstraintLayout) rootView);
  }
}
