/*
 * Gives typed access to the views of one layout. inflate turns the layout into views and passes
 * the root to bind. bind looks up the single fly_content child and wraps both views in a binding.
 * The one-argument inflate delegates with no parent and no attach. bind can also be called
 * directly on a view inflated elsewhere.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

/**
 * Binds activity_base_push_normal, the frame of every push page: a full-screen root and the
 * flyContent holder that takes the page's own content.
 */
public final class ActivityBasePushNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flyContent;

  private ActivityBasePushNormalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flyContent) {
    this.rootView = rootView;
    this.flyContent = flyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePushNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePushNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_base_push_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePushNormalBinding bind(@NonNull View rootView) {
    int id = AppResources.id.fly_content;
    FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
    if (flyContent == null) {
      // The numeric ID is turned into its resource name so the error message shows a name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a FrameLayout, or this cast throws a ClassCastException.
    return new ActivityBasePushNormalBinding((FrameLayout) rootView, flyContent);
  }
}
