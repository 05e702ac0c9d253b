/*
 * Binds the small layout_myqr_head tree, a ConstraintLayout root with one text view and one image
 * view. inflate builds the tree and passes the root to bind, which checks tv_1 before tv_my_qr.
 * bind returns a binding only when both are found and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutMyqrHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv1;

  /**
   * Typed as AppCompatImageView, so the view under tv_my_qr must be an image view or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvMyQr;

  private LayoutMyqrHeadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatImageView tvMyQr) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvMyQr = tvMyQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyqrHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyqrHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params; addView then
    // attaches, and it throws if parent is null.
    View root = inflater.inflate(AppResources.layout.layout_myqr_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyqrHeadBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // With both children absent, the break after tv_1 ends the block, so only tv_1 appears in the
    // message.
    missingId: {
      id = AppResources.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_my_qr;
      AppCompatImageView tvMyQr = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQr == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutMyqrHeadBinding((ConstraintLayout) rootView, tv1, tvMyQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
