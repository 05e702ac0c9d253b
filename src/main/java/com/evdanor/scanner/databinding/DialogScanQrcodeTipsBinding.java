/*
 * Wraps the QR code tips dialog layout, exposing three frame containers, two linear containers, a
 * close icon and a confirm text as final typed fields. Both inflate overloads create the view tree
 * from the layout resource and pass its root to bind. bind resolves all seven children in a fixed
 * order before calling the private constructor. If any child is missing, no instance is built and
 * an exception names the first one not found.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class DialogScanQrcodeTipsBinding implements ViewBinding {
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

  /**
   * Sits alongside the frame containers; the second and third steps each have both a frame and a
   * linear container bound here.
   */
  @NonNull
  public final LinearLayout llSecondContainer;

  @NonNull
  public final LinearLayout llThirdContainer;

  @NonNull
  public final TextView tvConfirm;

  private DialogScanQrcodeTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFirstContainer, @NonNull FrameLayout flSecondContainer,
      @NonNull FrameLayout flThirdContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSecondContainer, @NonNull LinearLayout llThirdContainer,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flFirstContainer = flFirstContainer;
    this.flSecondContainer = flSecondContainer;
    this.flThirdContainer = flThirdContainer;
    this.ivClose = ivClose;
    this.llSecondContainer = llSecondContainer;
    this.llThirdContainer = llThirdContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanQrcodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params to whoever later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanQrcodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument serves only for layout params because attachToRoot is false; the root is
    // added once, below, when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_scan_qrcode_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanQrcodeTipsBinding bind(@NonNull View rootView) {
    int id;
    // The order is by id name, so the linear containers are checked after iv_close and before
    // tv_confirm. If both ll_second_container and tv_confirm are absent, the exception names
    // ll_second_container, since id keeps the first miss.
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

      id = AppResources.id.ll_second_container;
      // The found view is cast to LinearLayout on assignment, so a different view type under this
      // id throws ClassCastException instead of a missing-view error.
      LinearLayout llSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecondContainer == null) {
        break missingId;
      }

      id = AppResources.id.ll_third_container;
      LinearLayout llThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llThirdContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout, or the cast throws after every child was
      // found.
      return new DialogScanQrcodeTipsBinding((FrameLayout) rootView, flFirstContainer,
          flSecondContainer, flThirdContainer, ivClose, llSecondContainer, llThirdContainer,
          tvConfirm);
    }
    // Only a break reaches here; getResourceName turns the numeric id into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
