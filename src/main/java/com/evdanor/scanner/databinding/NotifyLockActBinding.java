/*
 * Binds the notify_lock_act layout, whose ConstraintLayout root holds a cover image, a logo, a
 * settings-style image, a nested ConstraintLayout, a TextClock and six text views. inflate creates
 * the tree and passes it to bind, which checks eleven ids in a fixed order and keeps every found
 * view in a final public field. Each lookup must succeed before the next runs, and the first miss
 * throws with that view's resource name. A caller that gets an instance can therefore use every
 * field without null checks.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class NotifyLockActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as AppCompatImageView, so the view found under iv_set must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivSet;

  /**
   * This is a ConstraintLayout nested inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  /**
   * A TextClock displays the current time from the system clock and updates itself, so callers do
   * not need to set its text.
   */
  @NonNull
  public final TextClock tvClock;

  @NonNull
  public final AppCompatTextView tvDateToday;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Typed as BoldTextView, so the layout must declare that exact widget class, or a subclass of
   * it, under tv_title.
   */
  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final AppCompatTextView tvViewClose;

  @NonNull
  public final AppCompatTextView tvViewDesc;

  private NotifyLockActBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivLogo, @NonNull AppCompatImageView ivSet,
      @NonNull ConstraintLayout rlContent, @NonNull TextClock tvClock,
      @NonNull AppCompatTextView tvDateToday, @NonNull AppCompatTextView tvDesc,
      @NonNull BoldTextView tvTitle, @NonNull TextView tvTypeName,
      @NonNull AppCompatTextView tvViewClose, @NonNull AppCompatTextView tvViewDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.ivSet = ivSet;
    this.rlContent = rlContent;
    this.tvClock = tvClock;
    this.tvDateToday = tvDateToday;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.tvViewClose = tvViewClose;
    this.tvViewDesc = tvViewDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyLockActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyLockActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can work out layout parameters; the root is attached
    // below only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(AppResources.layout.notify_lock_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyLockActBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block tries ids in this order: iv_cover, iv_logo, iv_set, rl_content, tv_clock,
    // tv_date_today, tv_desc, tv_title, tv_type_name, tv_view_close, tv_view_desc. A null result
    // breaks out with id still set to that entry. For example, if the first six are found and
    // tv_desc is missing, the exception names tv_desc and the last four are never searched.
    missingId: {
      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.iv_set;
      // The found view is cast to the type of the variable it is assigned to, so a view of another
      // type under this id throws a ClassCastException instead of taking the missing-view path.
      AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = AppResources.id.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_clock;
      TextClock tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_today;
      AppCompatTextView tvDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToday == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_close;
      AppCompatTextView tvViewClose = ViewBindings.findChildViewById(rootView, id);
      if (tvViewClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_desc;
      AppCompatTextView tvViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups succeed, so a wrong
      // root type shows up as a ClassCastException here.
      return new NotifyLockActBinding((ConstraintLayout) rootView, ivCover, ivLogo, ivSet,
          rlContent, tvClock, tvDateToday, tvDesc, tvTitle, tvTypeName, tvViewClose, tvViewDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
