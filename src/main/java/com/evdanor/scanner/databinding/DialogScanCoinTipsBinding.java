/*
 * Binds the coin tips dialog layout to a holder of typed, final references: four frame containers,
 * a close icon and a confirm text. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves each child by id and builds the object only when all six exist; otherwise it
 * throws, naming the first missing one.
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

public final class DialogScanCoinTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private DialogScanCoinTipsBinding(@NonNull FrameLayout rootView,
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
  public static DialogScanCoinTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanCoinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout params; attaching is left to the check below, so
    // the root is added to parent at most once.
    View root = inflater.inflate(AppResources.layout.dialog_scan_coin_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanCoinTipsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in id-name order, which places fl_fourth_container second; a layout
    // lacking both the fourth and second containers therefore reports fl_fourth_container. The id
    // variable keeps the failing value when break exits the block.
    missingId: {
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

      // The constructor takes the views in the same order they were found; the cast fails if the
      // layout's root is not a FrameLayout.
      return new DialogScanCoinTipsBinding((FrameLayout) rootView, flFirstContainer,
          flFourthContainer, flSecondContainer, flThirdContainer, ivClose, tvConfirm);
    }
    // Only a break from the block above gets here; id still holds the lookup that returned null,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
