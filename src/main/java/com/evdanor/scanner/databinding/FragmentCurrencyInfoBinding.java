/*
 * Binds the fragment_currency_info layout, whose CoordinatorLayout root holds a TabLayout, a
 * ViewPager2 and a title view. bind resolves the tab layout, pager and title view in turn, wraps
 * the title view in its own LayoutHomeTitleBinding, and only then builds this binding; a missing
 * id ends in a NullPointerException naming it.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evdanor.scanner.AppResources;

public final class FragmentCurrencyInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable under two names.
   */
  @NonNull
  public final CoordinatorLayout rlContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  @NonNull
  public final LayoutHomeTitleBinding viewTitle;

  private FragmentCurrencyInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rlContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPage2, @NonNull LayoutHomeTitleBinding viewTitle) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tabLayout = tabLayout;
    this.viewPage2 = viewPage2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_currency_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken straight from the root rather than searched for, so it can never be the missing
      // view; a root of another type fails here with a ClassCastException.
      CoordinatorLayout rlContainer = (CoordinatorLayout) rootView;

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.view_page2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      id = AppResources.id.view_title;
      // Fetched as a plain View because it is handed to LayoutHomeTitleBinding.bind below instead
      // of being stored directly.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      LayoutHomeTitleBinding binding_viewTitle = LayoutHomeTitleBinding.bind(viewTitle);

      return new FragmentCurrencyInfoBinding((CoordinatorLayout) rootView, rlContainer, tabLayout,
          viewPage2, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
