/*
 * Wraps the fragment_create_urls layout in a binding whose six public views are present once it
 * exists. Inflation hands the new root to bind, which looks up the container, three prefix
 * TextViews, one suffix TextView and the input view in that order before building the instance.
 * bind can also be called directly on a root inflated elsewhere.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CommonInputView;

public final class FragmentCreateUrlsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvPrefix1;

  @NonNull
  public final TextView tvPrefix2;

  @NonNull
  public final TextView tvPrefix3;

  @NonNull
  public final TextView tvSuffix1;

  @NonNull
  public final CommonInputView viewInput;

  private FragmentCreateUrlsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvPrefix1, @NonNull TextView tvPrefix2,
      @NonNull TextView tvPrefix3, @NonNull TextView tvSuffix1,
      @NonNull CommonInputView viewInput) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvPrefix1 = tvPrefix1;
    this.tvPrefix2 = tvPrefix2;
    this.tvPrefix3 = tvPrefix3;
    this.tvSuffix1 = tvSuffix1;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUrlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateUrlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root; adding it to
    // parent afterwards gives the same end result as attaching while still letting bind receive
    // the root.
    View root = inflater.inflate(AppResources.layout.fragment_create_urls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateUrlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null; with ll_container and tv_prefix_1
    // present but tv_prefix_2 absent, the break leaves id set to tv_prefix_2 and the later views
    // are never searched.
    missingId: {
      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_prefix_1;
      TextView tvPrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_prefix_2;
      TextView tvPrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_prefix_3;
      TextView tvPrefix3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_suffix_1;
      TextView tvSuffix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix1 == null) {
        break missingId;
      }

      id = AppResources.id.view_input;
      CommonInputView viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      return new FragmentCreateUrlsBinding((NestedScrollView) rootView, llContainer, tvPrefix1,
          tvPrefix2, tvPrefix3, tvSuffix1, viewInput);
    }
    // Converts the id back to its resource name for the message; this happens only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
