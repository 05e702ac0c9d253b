/*
 * Binds the notice-setup guide layout, a ConstraintLayout root with eighteen required children, to
 * final typed fields. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind resolves each child by id in declaration order and throws, naming the first absent
 * id, before any instance is built. A returned binding thus always has every field filled, and
 * getRoot gives back the exact root that was bound.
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
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ActivityNoticeSetGuideNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCurrency;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final AppCompatImageView ivAllowBg;

  /**
   * A Material ShapeableImageView, not a plain ImageView, so shape-related calls are available on
   * it.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * Text view despite the iv prefix, matching the field of the same name in
   * ActivityNoticeConfirmBinding.
   */
  @NonNull
  public final AppCompatTextView ivCurrencyDesc;

  @NonNull
  public final ImageView ivCurrencyImg;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivNoticeIcon;

  /**
   * An AppCompatImageView here, whereas ActivityNoticeConfirmBinding types its ivSkip as TextView.
   * Setting text on this one is not possible.
   */
  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final BoldTextView tv1;

  @NonNull
  public final BoldTextView tvCurrencyName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNoticeAllow;

  @NonNull
  public final AppCompatTextView tvNoticeDesc;

  @NonNull
  public final BoldTextView tvOpen;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityNoticeSetGuideNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clCurrency,
      @NonNull ConstraintLayout clHead, @NonNull AppCompatImageView ivAllowBg,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatTextView ivCurrencyDesc,
      @NonNull ImageView ivCurrencyImg, @NonNull AppCompatImageView ivHand,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivNoticeIcon,
      @NonNull AppCompatImageView ivSkip, @NonNull BoldTextView tv1,
      @NonNull BoldTextView tvCurrencyName, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNoticeAllow, @NonNull AppCompatTextView tvNoticeDesc,
      @NonNull BoldTextView tvOpen, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clCurrency = clCurrency;
    this.clHead = clHead;
    this.ivAllowBg = ivAllowBg;
    this.ivBg = ivBg;
    this.ivCurrencyDesc = ivCurrencyDesc;
    this.ivCurrencyImg = ivCurrencyImg;
    this.ivHand = ivHand;
    this.ivLogo = ivLogo;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivSkip = ivSkip;
    this.tv1 = tv1;
    this.tvCurrencyName = tvCurrencyName;
    this.tvName = tvName;
    this.tvNoticeAllow = tvNoticeAllow;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSetGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSetGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(com.evdanor.scanner.AppResources.layout.activity_notice_set_guide_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSetGuideNewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup assigns id first, so after a break the variable holds the id that failed. For
      // example, if iv_hand is absent, the message names iv_hand even if later views are also
      // missing.
      id = com.evdanor.scanner.AppResources.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = com.evdanor.scanner.AppResources.id.iv_allow_bg;
      AppCompatImageView ivAllowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowBg == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = com.evdanor.scanner.AppResources.id.iv_hand;
      // The result is cast to the declared type, so a view of another class under iv_hand raises
      // ClassCastException rather than the missing-view error.
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_notice_icon;
      AppCompatImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = com.evdanor.scanner.AppResources.id.tv_notice_allow;
      AppCompatTextView tvNoticeAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAllow == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_notice_desc;
      AppCompatTextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = com.evdanor.scanner.AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned views. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityNoticeSetGuideNewBinding((ConstraintLayout) rootView, clContent, clCurrency,
          clHead, ivAllowBg, ivBg, ivCurrencyDesc, ivCurrencyImg, ivHand, ivLogo, ivNoticeIcon,
          ivSkip, tv1, tvCurrencyName, tvName, tvNoticeAllow, tvNoticeDesc, tvOpen, tvTitle);
    }
    // Maps the failed id to its full resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
