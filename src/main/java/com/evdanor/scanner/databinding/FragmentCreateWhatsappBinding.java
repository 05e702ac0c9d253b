/*
 * Provides typed access to the three required views of the fragment_create_whatsapp layout: a
 * LinearLayout, the tv_code TextView and a CommonInputView. Inflation delegates to bind, which
 * resolves them in that order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class FragmentCreateWhatsappBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final CommonInputView viewInput;

  private FragmentCreateWhatsappBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCode,
      @NonNull CommonInputView viewInput) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCode = tvCode;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_create_whatsapp, parent, false);
    // Adding the root by hand, rather than passing true to the inflater, keeps root pointing at
    // the inflated layout for bind; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWhatsappBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break lands just past this block with id naming the lookup that failed, for example
    // tv_code when only ll_container was found.
    missingId: {
      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.id.view_input;
      CommonInputView viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // Cast without a check: bind expects the layout's own NestedScrollView root.
      return new FragmentCreateWhatsappBinding((NestedScrollView) rootView, llContainer, tvCode,
          viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
