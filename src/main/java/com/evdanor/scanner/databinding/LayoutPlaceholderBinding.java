/*
 * Binds layout_placeholder, whose whole content is a single AppCompatImageView that is also the
 * root. There are no children to look up, so bind only checks for null and casts; both inflate
 * overloads return its result.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.scanner.AppResources;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutPlaceholderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToParent true, the root is added by hand,
    // so parent must not be null.
    View root = inflater.inflate(AppResources.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. This explicit check turns it into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the view's type; any root that is not an AppCompatImageView
    // throws ClassCastException.
    return new LayoutPlaceholderBinding((AppCompatImageView) rootView);
  }
}
