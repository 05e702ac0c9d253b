/*
 * Connects the layout layout_news_bottom_more to typed fields on an immutable holder. Both inflate
 * overloads end in bind, which finds the two text children and wraps them, with the FrameLayout
 * root, in a new instance. Callers can also call bind directly on a tree that already exists, so
 * bind's checks apply to every instance.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.scan.basers.ThinTextView;

public final class LayoutNewsBottomMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final ThinTextView tvNoMore;

  private LayoutNewsBottomMoreBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView tvMore,
      @NonNull ThinTextView tvNoMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater only uses it to build layout
    // params for the root. Attaching is done by hand below, which means attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_news_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsBottomMoreBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // The labeled block gives every failed lookup one exit. The successful path returns inside it,
    // while any break falls through to the throw with id still holding the lookup that failed.
    // Because lookups run in order, tv_more is the one reported when both children are absent.
    missingId: {
      id = AppResources.id.tv_more;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when the root is not a ViewGroup, which also ends in the throw.
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_more;
      ThinTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNewsBottomMoreBinding((FrameLayout) rootView, tvMore, tvNoMore);
    }
    // getResourceName turns the numeric ID into a readable name, ending in id/tv_more or
    // id/tv_no_more, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
