/*
 * Binds the loyalty card pack layout to its toolbar, add button, count text, list and empty view.
 * inflate builds the tree and passes its root to bind, which finds the five required views by id,
 * in order. bind then wraps them with the root cast to ConstraintLayout. A missing view makes bind
 * throw with that view's resource name, so each returned binding has all fields set.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.EmptyView;

/**
 * Fields are final and filled only through bind, so they always refer to children of the root
 * getRoot returns.
 */
public final class ActivityLoyaltyCardPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  private ActivityLoyaltyCardPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdd, @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyCardPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyCardPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; the root is
    // attached just below when asked.
    View root = inflater.inflate(AppResources.layout.activity_loyalty_card_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyCardPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the first missing view.
    // Example: if btn_add and empty_view exist but recycler_view does not, the message names
    // recycler_view and toolbar is never searched.
    missingId: {
      id = AppResources.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.id.empty_view;
      // The lookup casts to EmptyView, so a view of another class at this id throws
      // ClassCastException rather than reaching the missing-view error.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Runs only when all five views were found; a root that is not a ConstraintLayout fails the
      // cast here.
      return new ActivityLoyaltyCardPackBinding((ConstraintLayout) rootView, btnAdd, emptyView,
          recyclerView, toolbar, tvCount);
    }
    // The int id becomes its package:type/entry name, so the error reads as a view name; it also
    // surfaces through inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
