/*
 * Wraps the barcode tips dialog layout and gives callers typed, final references to its three
 * frame containers, the close icon and the confirm text. Both inflate overloads build the tree
 * from the layout resource and hand its root to bind. bind looks up each required child and only
 * then calls the private constructor, so an instance never holds a missing view.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class DialogScanBarcodeTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFirstContainer;

  @NonNull
  public final FrameLayout flSecondContainer;

  @NonNull
  public final FrameLayout flThirdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  private DialogScanBarcodeTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFirstContainer, @NonNull FrameLayout flSecondContainer,
      @NonNull FrameLayout flThirdContainer, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flFirstContainer = flFirstContainer;
    this.flSecondContainer = flSecondContainer;
    this.flThirdContainer = flThirdContainer;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanBarcodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBarcodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; the explicit addView below then adds it only when asked.
    View root = inflater.inflate(AppResources.layout.dialog_scan_barcode_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBarcodeTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id left on that view; for
    // example, if fl_second_container is absent, the third container, close icon and confirm text
    // are never searched.
    missingId: {
      id = AppResources.id.fl_first_container;
      FrameLayout flFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFirstContainer == null) {
        break missingId;
      }

      id = AppResources.id.fl_second_container;
      FrameLayout flSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSecondContainer == null) {
        break missingId;
      }

      id = AppResources.id.fl_third_container;
      FrameLayout flThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flThirdContainer == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or this fails with
      // ClassCastException even after every child was found.
      return new DialogScanBarcodeTipsBinding((FrameLayout) rootView, flFirstContainer,
          flSecondContainer, flThirdContainer, ivClose, tvConfirm);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
