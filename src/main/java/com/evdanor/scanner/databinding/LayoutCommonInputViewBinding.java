/*
 * Binds the views of a titled text-input layout: a title TextView, a Material TextInputLayout and
 * the TextInputEditText it holds. The inflate overloads feed into bind, which resolves the three
 * children by id. If one is absent, it fails at once with the resource name of the first missing
 * child.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdanor.scanner.AppResources;

/**
 * A view binding for the {@link LinearLayout} defined in {@code layout_common_input_view.xml}.
 */
public final class LayoutCommonInputViewBinding implements ViewBinding {
  /**
   * The root view, cast in bind; getRoot returns it so it can be placed in the view hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextInput's editText.
   */
  @NonNull
  public final TextInputEditText textInputEdit;

  /**
   * The layout that the editText is in.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * The title of the editText.
   */
  @NonNull
  public final TextView tvTitle;

  private LayoutCommonInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputEdit, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textInputEdit = textInputEdit;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the layout root itself. The
    // root is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_common_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // The edit text is looked up before its layout, so a layout lacking both reports
    // text_input_edit. The lookups search the root's descendants, not the root.
    missingId: {
      id = AppResources.id.text_input_edit;
      TextInputEditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      id = AppResources.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCommonInputViewBinding((LinearLayout) rootView, textInputEdit,
          textInputLayout, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
