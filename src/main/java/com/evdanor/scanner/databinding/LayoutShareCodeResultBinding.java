/*
 * Gives typed access to the layout_share_code_result layout: a LinearLayout root holding one
 * ImageView found by id. The root is exposed through getRoot and as llContainer. bind returns an
 * instance when that ImageView exists and otherwise throws a NullPointerException naming
 * iv_content.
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

public final class LayoutShareCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * The root itself, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  private LayoutShareCodeResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_share_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCodeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so iv_content is the only id the exception can ever name.
      id = AppResources.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing iv_content is reported before a wrong root type would
      // raise ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new LayoutShareCodeResultBinding((LinearLayout) rootView, ivContent, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
