/*
 * Ties the foods tips dialog layout to an object holding its three frame containers, close icon
 * and confirm text as final, typed fields. inflate creates the views and passes the root to bind.
 * bind finds each child, in order, and either returns a full instance or throws for the first
 * child it cannot find.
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

public final class DialogScanFoodsTipsBinding implements ViewBinding {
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

  private DialogScanFoodsTipsBinding(@NonNull FrameLayout rootView,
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
  public static DialogScanFoodsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanFoodsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root to it is left to the check below.
    View root = inflater.inflate(AppResources.layout.dialog_scan_foods_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanFoodsTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits by break on the first null lookup, leaving id on the missing view;
    // for example, a layout without iv_close reports iv_close and never looks for tv_confirm.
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

      // Fails with ClassCastException if the root of the layout is not a FrameLayout.
      return new DialogScanFoodsTipsBinding((FrameLayout) rootView, flFirstContainer,
          flSecondContainer, flThirdContainer, ivClose, tvConfirm);
    }
    // getResourceName resolves the id left by break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
