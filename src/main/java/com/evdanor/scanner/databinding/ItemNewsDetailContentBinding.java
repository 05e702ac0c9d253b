/*
 * Binds the news-detail content layout to its single tvContent view. inflate builds the layout and
 * passes it to bind, and bind fails with an exception that names the id if that view is not found.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewsDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemNewsDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. It happens below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(com.evdanor.scanner.R.layout.item_news_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailContentBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check replaces the labeled block used for longer
    // layouts. The exception still names the id when the view is not found.
    int id = com.evdanor.scanner.R.id.tv_content;
    AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent != null) {
      return new ItemNewsDetailContentBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
