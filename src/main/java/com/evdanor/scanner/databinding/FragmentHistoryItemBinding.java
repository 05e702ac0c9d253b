/*
 * Wraps the fragment_history_item layout so callers get typed references to its child views
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which can also be called on a tree that already exists. bind looks up each required
 * child in a fixed order and stops at the first one not found. It then throws a
 * NullPointerException that names that view's resource.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.VerticalDashedLineView;

import ads.AdBinding;

public final class FragmentHistoryItemBinding implements ViewBinding {
  /**
   * The same object is also stored as flContainer, because bind passes the cast root view for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlContentContainer;

  @NonNull
  public final TextView tvScan;

  /**
   * Holds the object returned by AdBinding.bind for the view with id view_ad, not that view
   * itself.
   */
  @NonNull
  public final AdBinding viewAd;

  @NonNull
  public final VerticalDashedLineView viewDashedline;

  private FragmentHistoryItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlContentContainer, @NonNull TextView tvScan,
      @NonNull AdBinding viewAd, @NonNull VerticalDashedLineView viewDashedline) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.rlContentContainer = rlContentContainer;
    this.tvScan = tvScan;
    this.viewAd = viewAd;
    this.viewDashedline = viewDashedline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root rather than
   * parent, while still using parent for layout params; when attachToParent is true, parent must
   * be non-null for addView.
   */
  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this block leaves id holding the
    // view that was missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view message.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = AppResources.id.ll_empty;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another type throws ClassCastException.
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.rl_content_container;
      FrameLayout rlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdBinding binding_viewAd = AdBinding.bind(viewAd);

      id = AppResources.id.view_dashedline;
      VerticalDashedLineView viewDashedline = ViewBindings.findChildViewById(rootView, id);
      if (viewDashedline == null) {
        break missingId;
      }

      return new FragmentHistoryItemBinding((FrameLayout) rootView, flContainer, llEmpty,
          recyclerView, rlContentContainer, tvScan, binding_viewAd, viewDashedline);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
