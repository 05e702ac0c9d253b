/*
 * Binds the layout_me_myqr tree, a ConstraintLayout root, to nine children: two ConstraintLayout
 * Groups, a CombineImageView, two image views and four text views. inflate builds the tree and
 * always ends in bind. bind resolves the ids in a fixed order and builds the binding only when all
 * nine are present. The Groups sit in the same tree as the views they reference, so callers can
 * toggle each as a unit through groupCreate and groupUpdate without reaching the members one by
 * one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CombineImageView;

public final class LayoutMeMyqrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; the binding only
   * exposes it and sets nothing.
   */
  @NonNull
  public final Group groupCreate;

  @NonNull
  public final Group groupUpdate;

  /**
   * CombineImageView is one of the app's own widgets; whatever holds iv_code must be that type or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final CombineImageView ivCode;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvCreateDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private LayoutMeMyqrBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCreate,
      @NonNull Group groupUpdate, @NonNull CombineImageView ivCode, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatTextView tvCreate,
      @NonNull AppCompatTextView tvCreateDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.groupCreate = groupCreate;
    this.groupUpdate = groupUpdate;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.tvCreate = tvCreate;
    this.tvCreateDesc = tvCreateDesc;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeMyqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeMyqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating; attachment happens below and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_me_myqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeMyqrBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Nine lookups run from group_create to tv_update, and the first null breaks out of the block.
    // For example, a layout lacking iv_line and tv_title stops at iv_line, so the exception names
    // iv_line, and tv_title is never searched.
    missingId: {
      id = AppResources.id.group_create;
      Group groupCreate = ViewBindings.findChildViewById(rootView, id);
      if (groupCreate == null) {
        break missingId;
      }

      id = AppResources.id.group_update;
      Group groupUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdate == null) {
        break missingId;
      }

      id = AppResources.id.iv_code;
      CombineImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = AppResources.id.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = AppResources.id.tv_create_desc;
      AppCompatTextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // At this point all nine locals are non-null, which is what lets the public fields carry
      // @NonNull.
      return new LayoutMeMyqrBinding((ConstraintLayout) rootView, groupCreate, groupUpdate, ivCode,
          ivIcon, ivLine, tvCreate, tvCreateDesc, tvTitle, tvUpdate);
    }
    // Only a break reaches here, so id always holds the lookup that failed; getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
