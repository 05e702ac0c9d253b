/*
 * Wraps the fragment_me layout so callers get typed references to its root ConstraintLayout and 22
 * child views, 13 of them ItemSettingView rows. Both inflate overloads build the view tree and
 * hand its root to bind, and bind can also be called on a tree that already exists. bind looks up
 * each child by id in field order. If any child is missing, it throws a NullPointerException
 * naming the first one not found. Otherwise the private constructor stores every reference, and
 * the object keeps no other state.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.ItemSettingView;

import ads.AdContainerBinding;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Set from the view given to bind and returned by getRoot; it is not looked up by id like the
   * other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the twelve after it, through itemVibrate, share the ItemSettingView type; each
   * is found by its own id.
   */
  @NonNull
  public final ItemSettingView itemCardPack;

  @NonNull
  public final ItemSettingView itemCheck;

  @NonNull
  public final ItemSettingView itemCmp;

  @NonNull
  public final ItemSettingView itemContinuousScanning;

  @NonNull
  public final ItemSettingView itemCopy;

  @NonNull
  public final ItemSettingView itemFlash;

  @NonNull
  public final ItemSettingView itemHistory;

  @NonNull
  public final ItemSettingView itemPrivacy;

  @NonNull
  public final ItemSettingView itemReadNews;

  @NonNull
  public final ItemSettingView itemRemindSet;

  @NonNull
  public final ItemSettingView itemSelectLanguage;

  @NonNull
  public final ItemSettingView itemService;

  @NonNull
  public final ItemSettingView itemVibrate;

  /**
   * Declared as a TextView, so the view with id iv_get_now must be a TextView or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final TextView ivGetNow;

  @NonNull
  public final ImageView ivVipImg1;

  @NonNull
  public final ConstraintLayout rlVipContainer;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Holds the object returned by AdContainerBinding.bind for the view with id view_ad, so callers
   * reach that part through it rather than through a raw View.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final ImageView vipTopBg;

  /**
   * Private; bind is its only caller here, and it passes only references it has already checked
   * for null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSettingView itemCardPack, @NonNull ItemSettingView itemCheck,
      @NonNull ItemSettingView itemCmp, @NonNull ItemSettingView itemContinuousScanning,
      @NonNull ItemSettingView itemCopy, @NonNull ItemSettingView itemFlash,
      @NonNull ItemSettingView itemHistory, @NonNull ItemSettingView itemPrivacy,
      @NonNull ItemSettingView itemReadNews, @NonNull ItemSettingView itemRemindSet,
      @NonNull ItemSettingView itemSelectLanguage, @NonNull ItemSettingView itemService,
      @NonNull ItemSettingView itemVibrate, @NonNull TextView ivGetNow,
      @NonNull ImageView ivVipImg1, @NonNull ConstraintLayout rlVipContainer,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvVipDate, @NonNull TextView tvVipHint,
      @NonNull AdContainerBinding viewAd, @NonNull NestedScrollView viewScroll,
      @NonNull ImageView vipTopBg) {
    this.rootView = rootView;
    this.itemCardPack = itemCardPack;
    this.itemCheck = itemCheck;
    this.itemCmp = itemCmp;
    this.itemContinuousScanning = itemContinuousScanning;
    this.itemCopy = itemCopy;
    this.itemFlash = itemFlash;
    this.itemHistory = itemHistory;
    this.itemPrivacy = itemPrivacy;
    this.itemReadNews = itemReadNews;
    this.itemRemindSet = itemRemindSet;
    this.itemSelectLanguage = itemSelectLanguage;
    this.itemService = itemService;
    this.itemVibrate = itemVibrate;
    this.ivGetNow = ivGetNow;
    this.ivVipImg1 = ivVipImg1;
    this.rlVipContainer = rlVipContainer;
    this.tvSettingTitle = tvSettingTitle;
    this.tvVipDate = tvVipDate;
    this.tvVipHint = tvVipHint;
    this.viewAd = viewAd;
    this.viewScroll = viewScroll;
    this.vipTopBg = vipTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // still using parent for layout params; addView then attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id holding the
    // view that was missing.
    missingId: {
      // Lookups follow the field order, so when several views are missing, only the first in this
      // order, here item_card_pack, is reported.
      id = AppResources.id.item_card_pack;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different type throws ClassCastException rather than the missing-view message.
      ItemSettingView itemCardPack = ViewBindings.findChildViewById(rootView, id);
      if (itemCardPack == null) {
        break missingId;
      }

      id = AppResources.id.item_check;
      ItemSettingView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = AppResources.id.item_cmp;
      ItemSettingView itemCmp = ViewBindings.findChildViewById(rootView, id);
      if (itemCmp == null) {
        break missingId;
      }

      id = AppResources.id.item_continuous_scanning;
      ItemSettingView itemContinuousScanning = ViewBindings.findChildViewById(rootView, id);
      if (itemContinuousScanning == null) {
        break missingId;
      }

      id = AppResources.id.item_copy;
      ItemSettingView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = AppResources.id.item_flash;
      ItemSettingView itemFlash = ViewBindings.findChildViewById(rootView, id);
      if (itemFlash == null) {
        break missingId;
      }

      id = AppResources.id.item_history;
      ItemSettingView itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }

      id = AppResources.id.item_privacy;
      ItemSettingView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.item_read_news;
      ItemSettingView itemReadNews = ViewBindings.findChildViewById(rootView, id);
      if (itemReadNews == null) {
        break missingId;
      }

      id = AppResources.id.item_remind_set;
      ItemSettingView itemRemindSet = ViewBindings.findChildViewById(rootView, id);
      if (itemRemindSet == null) {
        break missingId;
      }

      id = AppResources.id.item_select_language;
      ItemSettingView itemSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectLanguage == null) {
        break missingId;
      }

      id = AppResources.id.item_service;
      ItemSettingView itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = AppResources.id.item_vibrate;
      ItemSettingView itemVibrate = ViewBindings.findChildViewById(rootView, id);
      if (itemVibrate == null) {
        break missingId;
      }

      id = AppResources.id.iv_get_now;
      // A lookup that finds a view of another class fails at this assignment, before the null
      // check is reached.
      TextView ivGetNow = ViewBindings.findChildViewById(rootView, id);
      if (ivGetNow == null) {
        break missingId;
      }

      id = AppResources.id.iv_vip_img1;
      ImageView ivVipImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipImg1 == null) {
        break missingId;
      }

      id = AppResources.id.rl_vip_container;
      ConstraintLayout rlVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVipContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_vip_hint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      // Fetched as a plain View, because only AdContainerBinding.bind below depends on its
      // contents.
      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs only after the null check above, so AdContainerBinding.bind is never handed null from
      // here.
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = AppResources.id.vip_top_bg;
      ImageView vipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vipTopBg == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here even when every child exists.
      return new FragmentMeBinding((ConstraintLayout) rootView, itemCardPack, itemCheck, itemCmp,
          itemContinuousScanning, itemCopy, itemFlash, itemHistory, itemPrivacy, itemReadNews,
          itemRemindSet, itemSelectLanguage, itemService, itemVibrate, ivGetNow, ivVipImg1,
          rlVipContainer, tvSettingTitle, tvVipDate, tvVipHint, binding_viewAd, viewScroll,
          vipTopBg);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
