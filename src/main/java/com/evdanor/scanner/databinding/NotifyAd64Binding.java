/*
 * Binds the notify_ad_64 layout, whose LinearLayout root is exposed twice, as getRoot and as the
 * public field root, next to a required title TextView. inflate produces the view, and bind checks
 * for the title before building the instance. A missing title ends in a NullPointerException
 * naming its id.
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

public final class NotifyAd64Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private NotifyAd64Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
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
  public static NotifyAd64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyAd64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_ad_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyAd64Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the title lookup, so a root of another type fails with
      // ClassCastException even when tv_title exists.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyAd64Binding((LinearLayout) rootView, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
