/*
 * Binds a LinearLayout-rooted share layout to its single ImageView child. The inflate overloads
 * inflate the layout resource, optionally add it to a parent and pass the root to bind. bind
 * builds the binding through the private constructor only after that child is found.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutShareIdcardResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  private LayoutShareIdcardResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareIdcardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareIdcardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of the parent, which
    // bind requires. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.layout_share_idcard_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static LayoutShareIdcardResultBinding bind(@NonNull View rootView) {
        int id = AppResources.id.iv_content;
        ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
        // A missing iv_content is reported here as an exception carrying the id's resource name,
        // so no binding with a null field can be created.
        if (ivContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's outer view is not a LinearLayout.
        return new LayoutShareIdcardResultBinding((LinearLayout) rootView, ivContent);
    }
}
