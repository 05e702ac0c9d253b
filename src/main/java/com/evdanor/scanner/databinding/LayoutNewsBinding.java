/*
 * Binds the layout_news tree, a ConstraintLayout root holding a RecyclerView and two
 * BoldTextViews. inflate builds the tree from the layout resource and always ends in bind. bind
 * resolves rv_data, tv_more and tv_title in that order and returns a binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class LayoutNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * BoldTextView is one of the app's own widgets, so the views under tv_more and tv_title must be
   * that type or bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final BoldTextView tvTitle;

  private LayoutNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData,
      @NonNull BoldTextView tvMore, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params during inflation but is not attached to yet; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.layout_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // The first null breaks out. If rv_data is present but tv_more and tv_title are not, the
    // message names tv_more.
    missingId: {
      id = AppResources.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = AppResources.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutNewsBinding((ConstraintLayout) rootView, rvData, tvMore, tvTitle);
    }
    // id still holds the failed lookup; its package:type/entry name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
