/*
 * Caches typed references to the views of the fragment_scan_entrance layout, plus two nested
 * bindings for included sub-layouts, under a FrameLayout root. An instance comes from inflate,
 * which inflates the layout and forwards its root to bind, or from calling bind directly on an
 * existing root. bind looks up twenty-four IDs in a fixed order. It wraps the views found under
 * icReceipt and view_ad in their own binding classes, then constructs the object only if every
 * lookup succeeded. The first absent ID ends the sequence and is reported by name in a
 * NullPointerException.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.weather.widget.WeatherView;
import com.evdanor.scanner.ui.widget.CardHolderView;
import com.evdanor.scanner.ui.widget.CurrencyInfoView;
import com.evdanor.scanner.ui.widget.FoodInfoView;
import com.evdanor.scanner.ui.widget.HotNewsView;
import com.evdanor.scanner.ui.widget.ScanEntranceItemView;
import com.evdanor.scanner.ui.widget.ScanEntranceTopView;

import ads.AdViewBinding;

/**
 * Implements ViewBinding with getRoot narrowed to FrameLayout, matching the cast applied in bind.
 */
public final class FragmentScanEntranceBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardHolderView cardHolderView;

  /**
   * Stores a binding, not a view. It is built by passing the view found under icReceipt to
   * LayoutReceiptHomeBinding.bind, so the included layout's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutReceiptHomeBinding icReceipt;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final NestedScrollView llContainer;

  @NonNull
  public final LinearLayout llMenuFirst;

  @NonNull
  public final LinearLayout llMenuSecond;

  @NonNull
  public final LinearLayout llNotifyGuide;

  @NonNull
  public final ScanEntranceTopView topEntranceView;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Also a nested binding rather than a view. It comes from the ads package and wraps whatever
   * view the layout holds under view_ad.
   */
  @NonNull
  public final AdViewBinding viewAd;

  @NonNull
  public final ImageView viewBar;

  @NonNull
  public final CurrencyInfoView viewCurrencyInfo;

  @NonNull
  public final ScanEntranceItemView viewFifth;

  /**
   * bind checks only that each of view_first through view_sixth resolves to a
   * ScanEntranceItemView. Which item each of these six same-typed fields refers to is fixed purely
   * by the layout IDs.
   */
  @NonNull
  public final ScanEntranceItemView viewFirst;

  @NonNull
  public final FoodInfoView viewFoodInfo;

  @NonNull
  public final ScanEntranceItemView viewFourth;

  @NonNull
  public final HotNewsView viewHotNews;

  @NonNull
  public final ScanEntranceItemView viewSecond;

  @NonNull
  public final ScanEntranceItemView viewSixth;

  @NonNull
  public final ScanEntranceItemView viewThird;

  /**
   * This field and vsNotifyGuideContainer1 keep pointing at the stubs themselves. Once a ViewStub
   * is inflated it leaves the hierarchy, so these fields do not track the inflated content.
   */
  @NonNull
  public final ViewStub vsNotifyGuideContainer;

  @NonNull
  public final ViewStub vsNotifyGuideContainer1;

  @NonNull
  public final WeatherView weatherView;

  /**
   * Private so that only bind creates instances, after it has null-checked all twenty-four
   * arguments. The constructor just stores them.
   */
  private FragmentScanEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull CardHolderView cardHolderView, @NonNull LayoutReceiptHomeBinding icReceipt,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivVipSymbol, @NonNull NestedScrollView llContainer,
      @NonNull LinearLayout llMenuFirst, @NonNull LinearLayout llMenuSecond,
      @NonNull LinearLayout llNotifyGuide, @NonNull ScanEntranceTopView topEntranceView,
      @NonNull TextView tvVipDesc, @NonNull AdViewBinding viewAd, @NonNull ImageView viewBar,
      @NonNull CurrencyInfoView viewCurrencyInfo, @NonNull ScanEntranceItemView viewFifth,
      @NonNull ScanEntranceItemView viewFirst, @NonNull FoodInfoView viewFoodInfo,
      @NonNull ScanEntranceItemView viewFourth, @NonNull HotNewsView viewHotNews,
      @NonNull ScanEntranceItemView viewSecond, @NonNull ScanEntranceItemView viewSixth,
      @NonNull ScanEntranceItemView viewThird, @NonNull ViewStub vsNotifyGuideContainer,
      @NonNull ViewStub vsNotifyGuideContainer1, @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.cardHolderView = cardHolderView;
    this.icReceipt = icReceipt;
    this.ivTopBg = ivTopBg;
    this.ivVipSymbol = ivVipSymbol;
    this.llContainer = llContainer;
    this.llMenuFirst = llMenuFirst;
    this.llMenuSecond = llMenuSecond;
    this.llNotifyGuide = llNotifyGuide;
    this.topEntranceView = topEntranceView;
    this.tvVipDesc = tvVipDesc;
    this.viewAd = viewAd;
    this.viewBar = viewBar;
    this.viewCurrencyInfo = viewCurrencyInfo;
    this.viewFifth = viewFifth;
    this.viewFirst = viewFirst;
    this.viewFoodInfo = viewFoodInfo;
    this.viewFourth = viewFourth;
    this.viewHotNews = viewHotNews;
    this.viewSecond = viewSecond;
    this.viewSixth = viewSixth;
    this.viewThird = viewThird;
    this.vsNotifyGuideContainer = vsNotifyGuideContainer;
    this.vsNotifyGuideContainer1 = vsNotifyGuideContainer1;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is neither attached nor given parent-specific layout
    // params, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params. The optional
    // attachment is done by hand below so this variable stays the inflated root.
    View root = inflater.inflate(AppResources.layout.fragment_scan_entrance, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanEntranceBinding bind(@NonNull View rootView) {
    // This variable is overwritten before each lookup, so after a break it names the lookup that
    // failed.
    int id;
    // Every break lands after this block, skipping construction and going straight to the
    // exception. Only a complete set of lookups reaches the return inside it.
    missingId: {
      id = AppResources.id.cardHolderView;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment. A view here of another class would raise ClassCastException rather
      // than count as missing.
      CardHolderView cardHolderView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderView == null) {
        break missingId;
      }

      id = AppResources.id.icReceipt;
      // Fetched as a plain View because this ID marks an included layout. Typed access comes from
      // the nested binding built right after the null check.
      View icReceipt = ViewBindings.findChildViewById(rootView, id);
      if (icReceipt == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutReceiptHomeBinding.bind never receives null.
      // Anything that bind throws propagates straight out of this method and bypasses the labeled
      // block.
      LayoutReceiptHomeBinding binding_icReceipt = LayoutReceiptHomeBinding.bind(icReceipt);

      id = AppResources.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_vip_symbol;
      ImageView ivVipSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSymbol == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      NestedScrollView llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResources.id.ll_menu_first;
      LinearLayout llMenuFirst = ViewBindings.findChildViewById(rootView, id);
      if (llMenuFirst == null) {
        break missingId;
      }

      id = AppResources.id.ll_menu_second;
      LinearLayout llMenuSecond = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSecond == null) {
        break missingId;
      }

      id = AppResources.id.llNotifyGuide;
      LinearLayout llNotifyGuide = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyGuide == null) {
        break missingId;
      }

      id = AppResources.id.top_entrance_view;
      ScanEntranceTopView topEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (topEntranceView == null) {
        break missingId;
      }

      id = AppResources.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // As with icReceipt, this is fetched untyped because only the nested AdViewBinding, created
      // next, exposes its contents.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs only once viewAd is known to be non-null. Exceptions from AdViewBinding.bind leave
      // this method directly.
      AdViewBinding binding_viewAd = AdViewBinding.bind(viewAd);

      id = AppResources.id.view_bar;
      ImageView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = AppResources.id.view_currency_info;
      CurrencyInfoView viewCurrencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyInfo == null) {
        break missingId;
      }

      id = AppResources.id.view_fifth;
      ScanEntranceItemView viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = AppResources.id.view_first;
      ScanEntranceItemView viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = AppResources.id.view_food_info;
      FoodInfoView viewFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewFoodInfo == null) {
        break missingId;
      }

      id = AppResources.id.view_fourth;
      ScanEntranceItemView viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = AppResources.id.view_hot_news;
      HotNewsView viewHotNews = ViewBindings.findChildViewById(rootView, id);
      if (viewHotNews == null) {
        break missingId;
      }

      id = AppResources.id.view_second;
      ScanEntranceItemView viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = AppResources.id.view_sixth;
      ScanEntranceItemView viewSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixth == null) {
        break missingId;
      }

      id = AppResources.id.view_third;
      ScanEntranceItemView viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = AppResources.id.vs_notify_guide_container;
      ViewStub vsNotifyGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (vsNotifyGuideContainer == null) {
        break missingId;
      }

      id = AppResources.id.vs_notify_guide_container1;
      ViewStub vsNotifyGuideContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (vsNotifyGuideContainer1 == null) {
        break missingId;
      }

      id = AppResources.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // Casting the root means bind also requires a FrameLayout. A differently typed root fails
      // with ClassCastException, not with the missing-ID message.
      return new FragmentScanEntranceBinding((FrameLayout) rootView, cardHolderView,
          binding_icReceipt, ivTopBg, ivVipSymbol, llContainer, llMenuFirst, llMenuSecond,
          llNotifyGuide, topEntranceView, tvVipDesc, binding_viewAd, viewBar, viewCurrencyInfo,
          viewFifth, viewFirst, viewFoodInfo, viewFourth, viewHotNews, viewSecond, viewSixth,
          viewThird, vsNotifyGuideContainer, vsNotifyGuideContainer1, weatherView);
    }
    // getResourceName maps the failing numeric ID to its package:type/entry form. If the
    // view_hot_news lookup broke out, for instance, the name ends in id/view_hot_news.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name. If inflate attached
    // the root before calling bind, the root remains in the parent after this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
