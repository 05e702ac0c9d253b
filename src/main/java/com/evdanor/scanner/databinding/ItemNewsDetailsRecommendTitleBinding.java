/*
 * Binds a layout whose ConstraintLayout root holds one required bold text view, reached through
 * inflate, then bind, then the private constructor. Because there is a single lookup, a missing
 * tv_title is the only way to reach the exception. A root of another class raises
 * ClassCastException at the cast, which runs only after the lookup succeeds.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ItemNewsDetailsRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set exactly once by bind, from the lookup for tv_title.
   */
  @NonNull
  public final BoldTextView tvTitle;

  private ItemNewsDetailsRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than the parent; the attaching
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_news_details_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsRecommendTitleBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsDetailsRecommendTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Reached only when tv_title is absent, so id always names that resource here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
