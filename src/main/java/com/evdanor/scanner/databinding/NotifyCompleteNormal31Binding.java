/*
 * Holds typed references into the notify_complete_normal_31 layout. Both inflate overloads load
 * the layout and pass its root to bind. bind casts the root to LinearLayout, finds the tv_title
 * TextView beneath it and returns an instance whose fields are final. If the layout lacks that
 * view, bind throws instead of returning.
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

public final class NotifyCompleteNormal31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private NotifyCompleteNormal31Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // root and rootView are given the same object by bind, so this field and getRoot() refer to
    // one LinearLayout.
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCompleteNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCompleteNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build matching layout parameters;
    // attaching happens on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.notify_complete_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCompleteNormal31Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyCompleteNormal31Binding((LinearLayout) rootView, root, tvTitle);
    }
    // tv_title is the only id tried, so whenever this line runs, id holds it and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
