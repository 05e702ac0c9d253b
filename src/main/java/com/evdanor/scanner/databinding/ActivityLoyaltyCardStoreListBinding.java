/*
 * Binds the loyalty card store list layout to typed references for its search field, clear button,
 * search bar container, toolbar and list. inflate produces the tree and passes its root to bind.
 * bind looks the five views up by id in a fixed order and builds the binding with the root cast to
 * ConstraintLayout. If a view is absent, bind throws naming that id, so a returned binding never
 * holds a null field.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

/**
 * The constructor is private and the fields are final, so each instance is built once by bind and
 * describes exactly one inflated tree.
 */
public final class ActivityLoyaltyCardStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClearSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores what bind already null-checked.
   */
  private ActivityLoyaltyCardStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClearSearch, @NonNull AppCompatEditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchBarContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.searchBarContainer = searchBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyCardStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyCardStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; when
    // attachToParent is set, the root is added to parent on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_loyalty_card_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyCardStoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it holds the first missing view's id.
    // Example: with btn_clear_search present but et_search absent, the message names et_search and
    // the other three views are not searched.
    missingId: {
      id = AppResources.id.btn_clear_search;
      AppCompatImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = AppResources.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // recycler_view and toolbar are also ids in the pack layout; this lookup finds the right
      // views only because it searches this layout's root.
      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.search_bar_container;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityLoyaltyCardStoreListBinding((ConstraintLayout) rootView, btnClearSearch,
          etSearch, recyclerView, searchBarContainer, toolbar);
    }
    // getResourceName makes the message name the view by package:type/entry instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
