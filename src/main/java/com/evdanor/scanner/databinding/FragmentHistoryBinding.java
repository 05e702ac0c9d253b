/*
 * Binds the fragment_history layout: a CoordinatorLayout root with a TabLayout, a ViewPager2 and a
 * title view that is wrapped in a LayoutHomeTitleBinding. bind finds these in that order and
 * builds the instance only when all three exist, otherwise throwing a NullPointerException with
 * the missing view's name.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * A nested binding rather than a view; it is built from the view found under view_title.
   */
  @NonNull
  public final LayoutHomeTitleBinding viewTitle;

  private FragmentHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPage2,
      @NonNull LayoutHomeTitleBinding viewTitle) {
    this.rootView = rootView;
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
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the new layout and can go
    // straight to bind.
    View root = inflater.inflate(AppResources.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the view that was not found, for instance view_page2 when only
    // tab_layout exists.
    missingId: {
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
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding object, created by
      // LayoutHomeTitleBinding.bind.
      LayoutHomeTitleBinding binding_viewTitle = LayoutHomeTitleBinding.bind(viewTitle);

      // Unchecked cast: bind expects this layout's CoordinatorLayout root.
      return new FragmentHistoryBinding((CoordinatorLayout) rootView, tabLayout, viewPage2,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
