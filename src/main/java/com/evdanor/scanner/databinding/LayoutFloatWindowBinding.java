/*
 * Holds typed references to the eight views of a floating-window layout: a background
 * ConstraintLayout, two FrameLayouts, three ShapeableImageViews, an AppCompatImageView and a plain
 * ImageView. Inflation and binding follow one path, from inflate to bind to the private
 * constructor. bind will not build a partial binding: it checks each id in turn and throws on the
 * first one that is absent. All fields are final, so a binding stays tied to one view tree for its
 * whole life.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

/**
 * A view binding for the {@link ConstraintLayout} defined in {@code layout_float_window.xml}.
 */
public final class LayoutFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final FrameLayout clIcon;

  @NonNull
  public final FrameLayout flFoldUp;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ShapeableImageView ivBg2;

  @NonNull
  public final ShapeableImageView ivBgFoldUp;

  @NonNull
  public final AppCompatImageView ivFoldUp;

  /**
   * Typed as a plain ImageView rather than an AppCompat one, so only framework ImageView methods
   * are available through this field.
   */
  @NonNull
  public final ImageView rightSpace;

  private LayoutFloatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull FrameLayout clIcon,
      @NonNull FrameLayout flFoldUp, @NonNull ShapeableImageView ivBg,
      @NonNull ShapeableImageView ivBg2, @NonNull ShapeableImageView ivBgFoldUp,
      @NonNull AppCompatImageView ivFoldUp, @NonNull ImageView rightSpace) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clIcon = clIcon;
    this.flFoldUp = flFoldUp;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivBgFoldUp = ivBgFoldUp;
    this.ivFoldUp = ivFoldUp;
    this.rightSpace = rightSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; passing the parent
    // still applies its layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(AppResources.layout.layout_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in declaration order, from cl_background to rightSpace. If ivBg2 and
      // rightSpace are both absent, the exception names ivBg2.
      id = AppResources.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = AppResources.id.clIcon;
      FrameLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = AppResources.id.flFoldUp;
      FrameLayout flFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (flFoldUp == null) {
        break missingId;
      }

      id = AppResources.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.ivBg2;
      ShapeableImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = AppResources.id.ivBgFoldUp;
      ShapeableImageView ivBgFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFoldUp == null) {
        break missingId;
      }

      id = AppResources.id.ivFoldUp;
      AppCompatImageView ivFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldUp == null) {
        break missingId;
      }

      id = AppResources.id.rightSpace;
      ImageView rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all eight lookups have succeeded.
      return new LayoutFloatWindowBinding((ConstraintLayout) rootView, clBackground, clIcon,
          flFoldUp, ivBg, ivBg2, ivBgFoldUp, ivFoldUp, rightSpace);
    }
    // getResourceName maps the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
