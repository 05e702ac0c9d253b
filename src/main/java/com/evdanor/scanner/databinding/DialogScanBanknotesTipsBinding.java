/*
 * Binds the banknote scan tips dialog, exposing four container frames, a close icon and a confirm
 * text. The inflate overloads load the layout and delegate to bind. bind must find all six ids
 * under the FrameLayout root before building the instance with final fields; otherwise it throws,
 * naming the first missing id.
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

public final class DialogScanBanknotesTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four container fields are declared in alphabetical order (first, fourth, second, third),
   * which also sets the order of the constructor arguments.
   */
  @NonNull
  public final FrameLayout flFirstContainer;

  @NonNull
  public final FrameLayout flFourthContainer;

  @NonNull
  public final FrameLayout flSecondContainer;

  @NonNull
  public final FrameLayout flThirdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Argument order matches the field order: first, fourth, second, third containers. Swapping two
   * same-typed arguments would still compile but would bind the wrong views.
   */
  private DialogScanBanknotesTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFirstContainer, @NonNull FrameLayout flFourthContainer,
      @NonNull FrameLayout flSecondContainer, @NonNull FrameLayout flThirdContainer,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flFirstContainer = flFirstContainer;
    this.flFourthContainer = flFourthContainer;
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
  public static DialogScanBanknotesTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBanknotesTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is held back from the inflater. addView below does the attaching and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_scan_banknotes_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBanknotesTipsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose break skips construction; id keeps its last assigned value, which is the
    // one that was not found.
    missingId: {
      // Containers are checked in the same first, fourth, second, third order, followed by
      // iv_close and tv_confirm. This order decides which id is reported when several are missing.
      id = AppResources.id.fl_first_container;
      FrameLayout flFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFirstContainer == null) {
        break missingId;
      }

      id = AppResources.id.fl_fourth_container;
      FrameLayout flFourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFourthContainer == null) {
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

      return new DialogScanBanknotesTipsBinding((FrameLayout) rootView, flFirstContainer,
          flFourthContainer, flSecondContainer, flThirdContainer, ivClose, tvConfirm);
    }
    // Only reached after a break. For example, a layout without tv_confirm fails here after all
    // five earlier views were found, and the message gives tv_confirm's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
