/*
 * Binds layout_notify_guide1, a ConstraintLayout root with one required ShapeableImageView,
 * iv_notify_bg. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException carrying the resource name when that child is absent.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class LayoutNotifyGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ID, iv_notify_bg, is bound as a plain ImageView in layout_notify_guide2. Here the
   * view must be a ShapeableImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivNotifyBg;

  private LayoutNotifyGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNotifyBg) {
    this.rootView = rootView;
    this.ivNotifyBg = ivNotifyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true attaches by hand and needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_notify_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyGuide1Binding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // The labeled block has a single lookup, so any break always reports iv_notify_bg.
    missingId: {
      id = AppResources.id.iv_notify_bg;
      ShapeableImageView ivNotifyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root element throws ClassCastException.
      return new LayoutNotifyGuide1Binding((ConstraintLayout) rootView, ivNotifyBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
