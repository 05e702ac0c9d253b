/*
 * Holds the layout_me_my_business_card tree: a ConstraintLayout root with two image views, two
 * text views and a ShapeableImageView background. inflate builds the tree from the layout resource
 * and passes the root to bind, which resolves the five ids in a fixed order. bind either returns a
 * binding with every field non-null or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class LayoutMeMyBusinessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCreate;

  /**
   * BoldTextView is one of the app's own widgets; the view under tv_create_desc must be of that
   * type or the lookup throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvCreateDesc;

  /**
   * Material ShapeableImageView, so the view under view_bg here must be that type, not just any
   * ImageView.
   */
  @NonNull
  public final ShapeableImageView viewBg;

  private LayoutMeMyBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvCreate, @NonNull BoldTextView tvCreateDesc,
      @NonNull ShapeableImageView viewBg) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.ivIcon = ivIcon;
    this.tvCreate = tvCreate;
    this.tvCreateDesc = tvCreateDesc;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.layout_me_my_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeMyBusinessCardBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Order matters only for error reporting: iv_add_icon is checked first and view_bg last, so a
    // layout missing both reports iv_add_icon.
    missingId: {
      id = AppResources.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = AppResources.id.tv_create_desc;
      BoldTextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = AppResources.id.view_bg;
      ShapeableImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another type.
      return new LayoutMeMyBusinessCardBinding((ConstraintLayout) rootView, ivAddIcon, ivIcon,
          tvCreate, tvCreateDesc, viewBg);
    }
    // The id left over from the failed lookup is turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
