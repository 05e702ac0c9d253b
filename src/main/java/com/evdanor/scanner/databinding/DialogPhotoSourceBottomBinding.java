/*
 * Binds the photo source bottom dialog layout: a close button, a title, a row of options, and the
 * camera and gallery option containers. Either inflate overload delegates to bind. bind looks up
 * each of the five ids in a fixed order and returns the instance only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class DialogPhotoSourceBottomBinding implements ViewBinding {
  /**
   * ConstraintLayout root; bind requires the passed root view to be of this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout optionCamera;

  @NonNull
  public final LinearLayout optionGallery;

  @NonNull
  public final LinearLayout rowOptions;

  @NonNull
  public final TextView tvTitle;

  private DialogPhotoSourceBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout optionCamera,
      @NonNull LinearLayout optionGallery, @NonNull LinearLayout rowOptions,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.optionCamera = optionCamera;
    this.optionGallery = optionGallery;
    this.rowOptions = rowOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSourceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSourceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below does the attaching, so a null
    // parent combined with true fails there.
    View root = inflater.inflate(AppResources.layout.dialog_photo_source_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSourceBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnClose, optionCamera, optionGallery, rowOptions, tvTitle, and
    // that order decides which id is reported when several are missing.
    missingId: {
      id = AppResources.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.optionCamera;
      LinearLayout optionCamera = ViewBindings.findChildViewById(rootView, id);
      if (optionCamera == null) {
        break missingId;
      }

      id = AppResources.id.optionGallery;
      LinearLayout optionGallery = ViewBindings.findChildViewById(rootView, id);
      if (optionGallery == null) {
        break missingId;
      }

      id = AppResources.id.rowOptions;
      LinearLayout rowOptions = ViewBindings.findChildViewById(rootView, id);
      if (rowOptions == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPhotoSourceBottomBinding((ConstraintLayout) rootView, btnClose, optionCamera,
          optionGallery, rowOptions, tvTitle);
    }
    // Only reached through a break, when id holds the missing view's id; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
