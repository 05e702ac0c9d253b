/*
 * Gives typed access to the views of the ad-or-VIP guide dialog layout. The inflate overloads turn
 * the layout resource into views and pass the root to bind. bind looks up nine required children
 * by ID in a fixed order and hands them to the private constructor; the first failed lookup ends
 * bind with a NullPointerException naming that ID.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class DialogAdOrVipGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries this ID without a
   * narrower cast.
   */
  @NonNull
  public final View iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivVipBg;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llWatchAd;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTermOfService;

  /**
   * Only called from bind, after every reference has passed its null check; it stores them
   * unchanged.
   */
  private DialogAdOrVipGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View iv1,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivVipBg,
      @NonNull LinearLayout llOpenVip, @NonNull LinearLayout llWatchAd,
      @NonNull TextView tvPriceType, @NonNull TextView tvPriceValue, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTermOfService) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.ivVipBg = ivVipBg;
    this.llOpenVip = llOpenVip;
    this.llWatchAd = llWatchAd;
    this.tvPriceType = tvPriceType;
    this.tvPriceValue = tvPriceValue;
    this.tvPrivacy = tvPrivacy;
    this.tvTermOfService = tvTermOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdOrVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdOrVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. With attachToParent true, parent
    // must be non-null because addView is called on it before bind runs.
    View root = inflater.inflate(AppResources.layout.dialog_ad_or_vip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdOrVipGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the ID
    // that was not found.
    missingId: {
      id = AppResources.id.iv_1;
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_vip_bg;
      ShapeableImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = AppResources.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = AppResources.id.ll_watch_ad;
      LinearLayout llWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAd == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.tv_term_of_service;
      TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      // The root is not looked up by ID; it must be a ConstraintLayout, or this cast throws
      // ClassCastException instead of the missing-ID error.
      return new DialogAdOrVipGuideBinding((ConstraintLayout) rootView, iv1, ivClose, ivVipBg,
          llOpenVip, llWatchAd, tvPriceType, tvPriceValue, tvPrivacy, tvTermOfService);
    }
    // id still holds the ID from the last assignment before the failed check. For example, if
    // tv_privacy is absent, the message names tv_privacy, and tv_term_of_service is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
