/*
 * Binds the coupons screen layout to typed fields. Its CoordinatorLayout root holds an empty-state
 * group, a refresh text, tabs, a ViewPager2 and an included title layout. inflate builds the tree
 * and hands the root to bind. bind resolves each child by id in a fixed order, wraps the included
 * title in its own binding and throws with the resource name of the first id it does not find. The
 * root serves both as the private rootView and as the public clContainer.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evdanor.scanner.AppResources;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * A nested binding for the included title layout rather than a raw view, so the views inside it
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutHomeTitleBinding viewTitle;

  private FragmentCouponsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clContainer, @NonNull AppCompatImageView ivEmptyIcon,
      @NonNull LinearLayout llEmpty, @NonNull TabLayout tabLayout, @NonNull TextView tvRefresh,
      @NonNull ViewPager2 viewPage2, @NonNull LayoutHomeTitleBinding viewTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivEmptyIcon = ivEmptyIcon;
    this.llEmpty = llEmpty;
    this.tabLayout = tabLayout;
    this.tvRefresh = tvRefresh;
    this.viewPage2 = viewPage2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root and not
    // parent; parent still supplies the layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(AppResources.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The container is the root itself and is not looked up, because findChildViewById only
      // searches the views below rootView and would never match the root.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = AppResources.id.iv_empty_icon;
      AppCompatImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = AppResources.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = AppResources.id.view_page2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      id = AppResources.id.view_title;
      // The included layout's root is found as a plain View and only then bound.
      // LayoutHomeTitleBinding.bind checks the views inside it and is reached only after every
      // earlier lookup has succeeded.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutHomeTitleBinding binding_viewTitle = LayoutHomeTitleBinding.bind(viewTitle);

      return new FragmentCouponsBinding((CoordinatorLayout) rootView, clContainer, ivEmptyIcon,
          llEmpty, tabLayout, tvRefresh, viewPage2, binding_viewTitle);
    }
    // id still holds the last id tried, so a layout lacking both ll_empty and tv_refresh yields a
    // message naming ll_empty, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
