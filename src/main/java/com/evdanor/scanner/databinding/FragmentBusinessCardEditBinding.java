/*
 * Binds the fragment_business_card_edit layout, a ConstraintLayout root with an image view under
 * iv_bg and a LinearLayout under ll_container. Both inflate overloads delegate to bind, which
 * resolves the two ids in that order and builds the binding only when both are found.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class FragmentBusinessCardEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Typed LinearLayout; a view with id ll_container of any other class makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llContainer;

  private FragmentBusinessCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the new root, not parent, reaches bind; attaching is
    // then done by hand and requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_business_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCardEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Checked after iv_bg, so if both views are missing the error names iv_bg only.
      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new FragmentBusinessCardEditBinding((ConstraintLayout) rootView, ivBg, llContainer);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into a name such
    // as package:id/ll_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
