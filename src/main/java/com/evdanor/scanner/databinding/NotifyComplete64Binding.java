/*
 * Binds the notify_complete_64 layout, which has a single required child, the tv_title text view,
 * under a LinearLayout root. inflate builds the tree from the layout resource and calls bind. bind
 * casts the root, checks for the title, and then constructs the holder.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyComplete64Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private NotifyComplete64Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyComplete64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes layout params from parent but is added only by the explicit addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static NotifyComplete64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_complete_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyComplete64Binding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
    // the title is checked.
    LinearLayout root = (LinearLayout) rootView;

    // With only one required child, a direct null check replaces the labeled block used for
    // layouts with several children.
    int id = AppResources.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NotifyComplete64Binding((LinearLayout) rootView, root, tvTitle);
  }
}
