/*
 * Gives typed access to the views of one dialog layout: title, content and time texts, close and
 * OK controls, check and line images, and an embedded ad container. inflate inflates the layout
 * and passes its root to bind. bind looks up each required child by ID in a fixed order and throws
 * with the name of the first missing one. The ad container is found as a plain View and wrapped in
 * its own AdContainerBinding, so the result holds a nested binding for that subtree.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

import ads.AdContainerBinding;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The name starts with cl, but the view is a LinearLayout, and bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout clOk;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding rather than a view. Its root is the child with ID view_ad, and callers reach
   * its own fields through it.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  /**
   * Only bind calls this, once every view and the nested binding exist.
   */
  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout clOk,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivLine,
      @NonNull TextView tvClose, @NonNull TextView tvContent, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTitle,
      @NonNull AdContainerBinding viewAd) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clOk = clOk;
    this.ivCheck = ivCheck;
    this.ivLine = ivLine;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break reports the first absent view. With tv_time and
    // view_ad both missing, the message names tv_time.
    missingId: {
      id = AppResources.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = AppResources.id.cl_ok;
      LinearLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      id = AppResources.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = AppResources.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = AppResources.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // Looked up as a plain View, because only its ID is checked here. Its inner structure is
      // left to AdContainerBinding.bind.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs only after view_ad was found, so bind never receives null. Any checks on the ad
      // container's own children happen inside that call.
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      return new DialogExitAppBinding((ConstraintLayout) rootView, clContent, clOk, ivCheck, ivLine,
          tvClose, tvContent, tvOk, tvTime, tvTitle, binding_viewAd);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
