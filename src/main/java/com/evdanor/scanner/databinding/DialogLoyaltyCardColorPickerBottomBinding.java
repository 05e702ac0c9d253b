/*
 * Turns the dialog_loyalty_card_color_picker_bottom layout into typed references: a
 * ColorPickerView, a HorizontalBrightnessSlideBar, close and done controls, a bordered image and a
 * title. inflate builds the tree and passes its root to bind. bind looks up all six children by
 * their camel-case ids and builds the object only when each one is present. The views are only
 * collected here; no listener or link between the picker and the slide bar is set up in this code.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.HorizontalBrightnessSlideBar;
import com.skydoves.colorpickerview.ColorPickerView;

public final class DialogLoyaltyCardColorPickerBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalBrightnessSlideBar brightnessSlide;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnClose and btnDone are typed as ImageView and TextView; these types must fit the layout's
   * classes, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ShapeableImageView ivBorder;

  @NonNull
  public final TextView tvTitle;

  private DialogLoyaltyCardColorPickerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBrightnessSlideBar brightnessSlide, @NonNull ImageView btnClose,
      @NonNull TextView btnDone, @NonNull ColorPickerView colorPickerView,
      @NonNull ShapeableImageView ivBorder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brightnessSlide = brightnessSlide;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.colorPickerView = colorPickerView;
    this.ivBorder = ivBorder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoyaltyCardColorPickerBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoyaltyCardColorPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; any attaching is done afterwards by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_loyalty_card_color_picker_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoyaltyCardColorPickerBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id,
    // and a full pass returns from inside the block.
    missingId: {
      id = AppResources.id.brightnessSlide;
      HorizontalBrightnessSlideBar brightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = AppResources.id.ivBorder;
      ShapeableImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogLoyaltyCardColorPickerBottomBinding((ConstraintLayout) rootView,
          brightnessSlide, btnClose, btnDone, colorPickerView, ivBorder, tvTitle);
    }
    // The id is resolved to its resource name, for example package:id/btnDone, before the message
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
