/*
 * Binds the business card list layout to typed fields: a FrameLayout tab container, a TabLayout
 * and a ViewPager2 under a ConstraintLayout root. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and then either builds
 * the holder or throws with the name of the first id it could not find. Callers read the views
 * through the public fields and use getRoot as the content view.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evdanor.scanner.AppResources;

public final class FragmentBusinessCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  private FragmentBusinessCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTabContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.flTabContainer = flTabContainer;
    this.tabLayout = tabLayout;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout's own root and not
    // the parent, while parent still supplies the layout params. When attachToParent is true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(AppResources.layout.fragment_business_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCardListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Each step sets id before it looks up the view, so after a break, id still holds the id that
    // failed. A layout missing both tab_layout and view_page2 reports tab_layout, because it is
    // checked first.
    missingId: {
      id = AppResources.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new FragmentBusinessCardListBinding((ConstraintLayout) rootView, flTabContainer,
          tabLayout, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
