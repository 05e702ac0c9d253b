/*
 * Binds the notice-confirm layout, a ConstraintLayout root with twenty required children, to final
 * typed fields. Callers either use inflate, which inflates the layout and passes its root to bind,
 * or call bind on a view they have already inflated. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. An
 * instance therefore exists only when every field holds a view. The fields are set once in the
 * private constructor and never change.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ActivityNoticeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrency;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Typed as ShapeableImageView, so it accepts the Material shape calls as well as the plain
   * image-view ones.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * Declared as AppCompatTextView despite the iv prefix, so it takes text calls, not image ones.
   */
  @NonNull
  public final AppCompatTextView ivCouponDesc;

  @NonNull
  public final ImageView ivCouponImg;

  /**
   * Like ivCouponDesc, this is a text view even though its name starts with iv.
   */
  @NonNull
  public final AppCompatTextView ivCurrencyDesc;

  @NonNull
  public final ImageView ivCurrencyImg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogo2;

  /**
   * A plain TextView here. The same-named field in ActivityNoticeSetGuideNewBinding is an
   * AppCompatImageView, so code shared between the two screens cannot treat them alike.
   */
  @NonNull
  public final TextView ivSkip;

  @NonNull
  public final BoldTextView tv1;

  @NonNull
  public final BoldTextView tv2;

  @NonNull
  public final BoldTextView tv3;

  @NonNull
  public final BoldTextView tvCouponName;

  @NonNull
  public final BoldTextView tvCurrencyName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvName2;

  @NonNull
  public final BoldTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNoticeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrency, @NonNull ConstraintLayout clHead,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatTextView ivCouponDesc,
      @NonNull ImageView ivCouponImg, @NonNull AppCompatTextView ivCurrencyDesc,
      @NonNull ImageView ivCurrencyImg, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivLogo2, @NonNull TextView ivSkip, @NonNull BoldTextView tv1,
      @NonNull BoldTextView tv2, @NonNull BoldTextView tv3, @NonNull BoldTextView tvCouponName,
      @NonNull BoldTextView tvCurrencyName, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvName2, @NonNull BoldTextView tvOpen,
      @NonNull AppCompatTextView tvTips, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clCurrency = clCurrency;
    this.clHead = clHead;
    this.ivBg = ivBg;
    this.ivCouponDesc = ivCouponDesc;
    this.ivCouponImg = ivCouponImg;
    this.ivCurrencyDesc = ivCurrencyDesc;
    this.ivCurrencyImg = ivCurrencyImg;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.ivSkip = ivSkip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCouponName = tvCouponName;
    this.tvCurrencyName = tvCurrencyName;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvOpen = tvOpen;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching happens below, and only when asked for, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.evdanor.scanner.AppResources.layout.activity_notice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in field order. When several views are absent, only the earliest in this
      // sequence is named in the exception.
      id = com.evdanor.scanner.AppResources.id.clCurrency;
      ConstraintLayout clCurrency = ViewBindings.findChildViewById(rootView, id);
      if (clCurrency == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_coupon_desc;
      // The found view is cast to the declared type. If the view under iv_coupon_desc is not an
      // AppCompatTextView, a ClassCastException is thrown instead of the missing-view error.
      AppCompatTextView ivCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDesc == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_coupon_img;
      ImageView ivCouponImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_currency_desc;
      AppCompatTextView ivCurrencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyDesc == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_currency_img;
      ImageView ivCurrencyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyImg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_logo2;
      AppCompatImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_skip;
      TextView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_2;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_3;
      BoldTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_coupon_name;
      BoldTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_currency_name;
      BoldTextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_name2;
      AppCompatTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityNoticeConfirmBinding((ConstraintLayout) rootView, clCurrency, clHead, ivBg,
          ivCouponDesc, ivCouponImg, ivCurrencyDesc, ivCurrencyImg, ivLogo, ivLogo2, ivSkip, tv1,
          tv2, tv3, tvCouponName, tvCurrencyName, tvName, tvName2, tvOpen, tvTips, tvTitle);
    }
    // Converts the id of the first absent view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException, not as a resource exception,
    // so that is what a catch block must expect.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
