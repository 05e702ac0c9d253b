/*
 * Binds an empty-state layout with an icon, a content text and a bold refresh text inside a
 * ConstraintLayout. bind looks up the three children by id, then reuses the root itself as
 * viewDataEmpty, so getRoot and viewDataEmpty return the same object. Any absent child stops bind
 * with a NullPointerException carrying that child's resource name.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final BoldTextView tvRefresh;

  /**
   * The same instance as rootView; it is set from the root, not found among its children.
   */
  @NonNull
  public final ConstraintLayout viewDataEmpty;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvContent,
      @NonNull BoldTextView tvRefresh, @NonNull ConstraintLayout viewDataEmpty) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRefresh = tvRefresh;
    this.viewDataEmpty = viewDataEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind expects. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The checks run icon, content, then refresh. If tv_content and tv_refresh are both missing,
      // only tv_content is named.
      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_refresh;
      BoldTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for by id, because the child lookup covers
      // only descendants of rootView. The cast also throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout viewDataEmpty = (ConstraintLayout) rootView;

      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, ivIcon, tvContent, tvRefresh,
          viewDataEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
