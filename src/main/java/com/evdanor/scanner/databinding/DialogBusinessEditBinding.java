/*
 * Gives typed access to the views of one dialog layout: a selectable image with add and delete
 * icons, a Group, a logo row with its title, a scroll container holding a content column, and
 * close and save controls. inflate inflates the layout and passes its root to bind. bind finds
 * each required child by ID in a fixed order and stops at the first one missing, throwing with
 * that ID's resource name. The root must be a ConstraintLayout, because bind casts it both for
 * rootView and for llContentContainer.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.MaxHeightNestedScrollView;

public final class DialogBusinessEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting visibility on this Group applies to every view it references, so the selection views
   * can be shown or hidden together.
   */
  @NonNull
  public final Group groupSelect;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not a separate child: bind stores the root itself here.
   */
  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final ConstraintLayout llLogo;

  @NonNull
  public final TextView tvLogoTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Found by ID like the other views. Its type has to match the widget declared in the layout,
   * otherwise the assignment in bind fails.
   */
  @NonNull
  public final MaxHeightNestedScrollView viewScroll;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogBusinessEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSelect, @NonNull AppCompatImageView ivAdd, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDelete, @NonNull ShapeableImageView ivSelect,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llContentContainer,
      @NonNull ConstraintLayout llLogo, @NonNull TextView tvLogoTitle, @NonNull TextView tvSave,
      @NonNull MaxHeightNestedScrollView viewScroll) {
    this.rootView = rootView;
    this.groupSelect = groupSelect;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.llContentContainer = llContentContainer;
    this.llLogo = llLogo;
    this.tvLogoTitle = tvLogoTitle;
    this.tvSave = tvSave;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the addView below does it explicitly. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_business_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves the failing ID in it for the message
    // below. With ll_content and view_scroll both absent, the message names ll_content, because
    // that lookup runs first.
    missingId: {
      id = AppResources.id.group_select;
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = AppResources.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_select;
      ShapeableImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = AppResources.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Placed between the lookups without an id assignment, so a wrong root type fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout llContentContainer = (ConstraintLayout) rootView;

      id = AppResources.id.ll_logo;
      ConstraintLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = AppResources.id.tv_logo_title;
      TextView tvLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = AppResources.id.view_scroll;
      MaxHeightNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new DialogBusinessEditBinding((ConstraintLayout) rootView, groupSelect, ivAdd, ivClose,
          ivDelete, ivSelect, llContent, llContentContainer, llLogo, tvLogoTitle, tvSave,
          viewScroll);
    }
    // Converts the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
