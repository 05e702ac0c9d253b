/*
 * Binds the fragment_create_social layout to typed, non-null view fields so callers skip repeated
 * id lookups. Both inflate overloads end in bind, which resolves each required child in a fixed
 * order and calls the private constructor only after all seven are found. A binding therefore
 * never holds a null view, and the first absent id stops the process with a NullPointerException
 * that names it.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CommonInputView;

public final class FragmentCreateSocialBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final CommonInputView viewInput;

  /**
   * Private, so bind is the only path to an instance; it stores the references as given without
   * checking them.
   */
  private FragmentCreateSocialBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivBg, @NonNull LinearLayout llContainer,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioGroup rg, @NonNull CommonInputView viewInput) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llContainer = llContainer;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated layout itself rather than
    // the parent; the parent is still passed so the new root gets layout parameters from it, and
    // attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.fragment_create_social, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view that was
    // missing; if iv_bg is found but ll_container is not, id holds ll_container's id at the throw.
    missingId: {
      id = AppResources.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResources.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = AppResources.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = AppResources.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = AppResources.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = AppResources.id.view_input;
      CommonInputView viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind must be given this layout's outer NestedScrollView.
      return new FragmentCreateSocialBinding((NestedScrollView) rootView, ivBg, llContainer, rb1,
          rb2, rb3, rg, viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
