/*
 * Binds the generic create form layout to typed fields: a NestedScrollView root holding a
 * FrameLayout for custom content and a LinearLayout container. inflate builds the tree and hands
 * its root to bind. bind looks up both children by id, with fl_custom checked first, and either
 * builds the holder or throws naming the missing id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class FragmentCreateNormalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flCustom;

  @NonNull
  public final LinearLayout llContainer;

  private FragmentCreateNormalBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flCustom, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.flCustom = flCustom;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root and not parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_create_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNormalBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // If fl_custom and ll_container are both absent, only fl_custom is reported, because the
      // block is left on the first failure.
      id = AppResources.id.fl_custom;
      FrameLayout flCustom = ViewBindings.findChildViewById(rootView, id);
      if (flCustom == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException.
      return new FragmentCreateNormalBinding((NestedScrollView) rootView, flCustom, llContainer);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
