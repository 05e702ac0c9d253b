/*
 * Gives typed access to the views of one dialog layout: a pair of front images and a pair of back
 * images, four sign frames, two Groups, a close icon and a save label. Either inflate overload
 * inflates the layout resource and passes its root to bind. bind looks up each required child by
 * ID, casts the root to ConstraintLayout and builds the instance. If a child is missing, bind
 * throws instead of returning, and the message names that ID. Every field is final and set once in
 * the private constructor, so instances come only from inflate or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class DialogBusinessCardShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBackFirstSign;

  @NonNull
  public final FrameLayout flBackSecondSign;

  @NonNull
  public final FrameLayout flFrontFirstSign;

  @NonNull
  public final FrameLayout flFrontSecondSign;

  /**
   * A ConstraintLayout Group passes a visibility change on to each view it references in the
   * layout. Callers can therefore show or hide a whole set of views through groupHor or groupVer.
   */
  @NonNull
  public final Group groupHor;

  @NonNull
  public final Group groupVer;

  @NonNull
  public final ShapeableImageView ivBack1;

  @NonNull
  public final ShapeableImageView ivBack2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivFront1;

  @NonNull
  public final ShapeableImageView ivFront2;

  /**
   * This is the same object as rootView. bind assigns the cast root here instead of looking it up
   * by ID.
   */
  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DialogBusinessCardShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flBackFirstSign,
      @NonNull FrameLayout flBackSecondSign, @NonNull FrameLayout flFrontFirstSign,
      @NonNull FrameLayout flFrontSecondSign, @NonNull Group groupHor, @NonNull Group groupVer,
      @NonNull ShapeableImageView ivBack1, @NonNull ShapeableImageView ivBack2,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivFront1,
      @NonNull ShapeableImageView ivFront2, @NonNull ConstraintLayout llContentContainer,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flBackFirstSign = flBackFirstSign;
    this.flBackSecondSign = flBackSecondSign;
    this.flFrontFirstSign = flFrontFirstSign;
    this.flFrontSecondSign = flFrontSecondSign;
    this.groupHor = groupHor;
    this.groupVer = groupVer;
    this.ivBack1 = ivBack1;
    this.ivBack2 = ivBack2;
    this.ivClose = ivClose;
    this.ivFront1 = ivFront1;
    this.ivFront2 = ivFront2;
    this.llContentContainer = llContentContainer;
    this.tvSave = tvSave;
  }

  /**
   * Returns the root declared as ConstraintLayout, so callers need no cast when they hand it to a
   * dialog or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to produce layout
   * params. The caller must add the root to a window or view itself.
   */
  @NonNull
  public static DialogBusinessCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent but leaves
    // the adding to the next step. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(AppResources.layout.dialog_business_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout whose root is a ConstraintLayout. A root of another
   * type makes the casts below throw ClassCastException.
   */
  @NonNull
  public static DialogBusinessCardShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the ID that failed.
    // The lookups run in this fixed order, which decides what is reported. For example, if both
    // iv_close and tv_save are absent, the block breaks at iv_close and tv_save is never checked.
    missingId: {
      id = AppResources.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = AppResources.id.fl_back_first_sign;
      FrameLayout flBackFirstSign = ViewBindings.findChildViewById(rootView, id);
      if (flBackFirstSign == null) {
        break missingId;
      }

      id = AppResources.id.fl_back_second_sign;
      FrameLayout flBackSecondSign = ViewBindings.findChildViewById(rootView, id);
      if (flBackSecondSign == null) {
        break missingId;
      }

      id = AppResources.id.fl_front_first_sign;
      FrameLayout flFrontFirstSign = ViewBindings.findChildViewById(rootView, id);
      if (flFrontFirstSign == null) {
        break missingId;
      }

      id = AppResources.id.fl_front_second_sign;
      FrameLayout flFrontSecondSign = ViewBindings.findChildViewById(rootView, id);
      if (flFrontSecondSign == null) {
        break missingId;
      }

      id = AppResources.id.group_hor;
      Group groupHor = ViewBindings.findChildViewById(rootView, id);
      if (groupHor == null) {
        break missingId;
      }

      id = AppResources.id.group_ver;
      Group groupVer = ViewBindings.findChildViewById(rootView, id);
      if (groupVer == null) {
        break missingId;
      }

      id = AppResources.id.iv_back_1;
      ShapeableImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_back_2;
      ShapeableImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_front_1;
      ShapeableImageView ivFront1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFront1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_front_2;
      ShapeableImageView ivFront2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFront2 == null) {
        break missingId;
      }

      // Uses the root instead of a lookup, so this view cannot be missing and needs no id step.
      ConstraintLayout llContentContainer = (ConstraintLayout) rootView;

      id = AppResources.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above found their views.
      return new DialogBusinessCardShareBinding((ConstraintLayout) rootView, clContent,
          flBackFirstSign, flBackSecondSign, flFrontFirstSign, flFrontSecondSign, groupHor,
          groupVer, ivBack1, ivBack2, ivClose, ivFront1, ivFront2, llContentContainer, tvSave);
    }
    // getResourceName turns the numeric ID into its resource name for the message, for example the
    // name ending in iv_front_2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
