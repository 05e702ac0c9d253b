/*
 * Holds typed references into the notify_coupons_info_normal layout: two ImageViews, an inner
 * LinearLayout and two TextViews. inflate loads the layout and passes its root to bind. bind
 * checks the five ids in order and builds the holder only if every one resolves. Unlike the
 * holders with a root field, the root is exposed only through getRoot(). llContent is a separate
 * child found by id, not the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyCouponsInfoNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCurrencyImg;

  /**
   * A child container located by its own id; it is not the same object as rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvName;

  private NotifyCouponsInfoNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCurrencyImg, @NonNull LinearLayout llContent, @NonNull TextView tvGoto,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCurrencyImg = ivCurrencyImg;
    this.llContent = llContent;
    this.tvGoto = tvGoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCouponsInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCouponsInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.notify_coupons_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCouponsInfoNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids are searched in the order iv_bg, iv_currency_img, ll_content, tv_goto, tv_name. For
      // example, if only tv_goto is missing, four lookups run, tv_name is skipped, and the error
      // names tv_goto.
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_currency_img;
      ImageView ivCurrencyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyImg == null) {
        break missingId;
      }

      id = AppResources.id.ll_content;
      // Assigning to LinearLayout means a view with this id of another type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only at this point, after all five lookups, so missing children are
      // reported before a root type mismatch.
      return new NotifyCouponsInfoNormalBinding((LinearLayout) rootView, ivBg, ivCurrencyImg,
          llContent, tvGoto, tvName);
    }
    // id holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
