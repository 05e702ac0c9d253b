/*
 * Binds the layout_loyalty_card_store_search_overlay tree, whose root is a FrameLayout, to six
 * typed fields. These cover a clear button, a search text field, two linear layouts, a
 * MaxHeightRecyclerView and a plain dim view. inflate creates the tree and always finishes in
 * bind. bind either returns a binding with every field set or throws before any binding exists, so
 * code that holds an instance can use all six views without null checks.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.MaxHeightRecyclerView;

public final class LayoutLoyaltyCardStoreSearchOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnOverlayClearSearch;

  @NonNull
  public final AppCompatEditText etOverlayStoreSearch;

  @NonNull
  public final LinearLayout floatingPanel;

  @NonNull
  public final MaxHeightRecyclerView recyclerStores;

  @NonNull
  public final LinearLayout rowOverlaySearch;

  /**
   * Declared as plain View, so any widget type under view_dim satisfies the lookup.
   */
  @NonNull
  public final View viewDim;

  private LayoutLoyaltyCardStoreSearchOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnOverlayClearSearch,
      @NonNull AppCompatEditText etOverlayStoreSearch, @NonNull LinearLayout floatingPanel,
      @NonNull MaxHeightRecyclerView recyclerStores, @NonNull LinearLayout rowOverlaySearch,
      @NonNull View viewDim) {
    this.rootView = rootView;
    this.btnOverlayClearSearch = btnOverlayClearSearch;
    this.etOverlayStoreSearch = etOverlayStoreSearch;
    this.floatingPanel = floatingPanel;
    this.recyclerStores = recyclerStores;
    this.rowOverlaySearch = rowOverlaySearch;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyCardStoreSearchOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyCardStoreSearchOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below does the attaching,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_loyalty_card_store_search_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyCardStoreSearchOverlayBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Checks follow field order from btn_overlay_clear_search to view_dim. If
    // et_overlay_store_search and view_dim are both missing, the break at the search field ends
    // the block, and only et_overlay_store_search is reported.
    missingId: {
      id = AppResources.id.btn_overlay_clear_search;
      AppCompatImageView btnOverlayClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlayClearSearch == null) {
        break missingId;
      }

      id = AppResources.id.et_overlay_store_search;
      AppCompatEditText etOverlayStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (etOverlayStoreSearch == null) {
        break missingId;
      }

      id = AppResources.id.floating_panel;
      LinearLayout floatingPanel = ViewBindings.findChildViewById(rootView, id);
      if (floatingPanel == null) {
        break missingId;
      }

      id = AppResources.id.recycler_stores;
      // findChildViewById returns whatever view holds the id, cast to the declared type. A view
      // under recycler_stores that is not a MaxHeightRecyclerView throws ClassCastException here
      // rather than the missing-view error.
      MaxHeightRecyclerView recyclerStores = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStores == null) {
        break missingId;
      }

      id = AppResources.id.row_overlay_search;
      LinearLayout rowOverlaySearch = ViewBindings.findChildViewById(rootView, id);
      if (rowOverlaySearch == null) {
        break missingId;
      }

      id = AppResources.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout's root is any other
      // type.
      return new LayoutLoyaltyCardStoreSearchOverlayBinding((FrameLayout) rootView,
          btnOverlayClearSearch, etOverlayStoreSearch, floatingPanel, recyclerStores,
          rowOverlaySearch, viewDim);
    }
    // Reached only through a break, when id still holds the lookup that failed; its resource name
    // is turned into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
