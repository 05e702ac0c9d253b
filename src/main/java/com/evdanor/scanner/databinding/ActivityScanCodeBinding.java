/*
 * Binds the activity_scan_code layout, whose root FrameLayout is also the only exposed view,
 * container. inflate creates the view and passes it to bind. bind performs no id lookups and
 * simply wraps the root.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.scanner.AppResources;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityScanCodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // A null root fails immediately, with the parameter name as the whole exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child. If the root is not a FrameLayout, this cast
    // throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityScanCodeBinding((FrameLayout) rootView, container);
  }
}
