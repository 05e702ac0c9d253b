/*
 * Holds typed references into the notify_exitapp_head layout: the root and two TextViews. inflate
 * loads the layout and passes its root to bind. bind looks up iv_logo and then tv_title and
 * returns a holder only when both resolve. This holder has no public root field, so the root is
 * reached only through getRoot().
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

public final class NotifyExitappHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView; bind fills it from the iv_logo lookup.
   */
  @NonNull
  public final TextView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private NotifyExitappHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView ivLogo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyExitappHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyExitappHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters here; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.notify_exitapp_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyExitappHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AppResources.id.iv_logo;
      // Assigning to TextView means a view with this id of another type fails with
      // ClassCastException here.
      TextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so missing views are reported
      // before a root type mismatch.
      return new NotifyExitappHeadBinding((LinearLayout) rootView, ivLogo, tvTitle);
    }
    // id holds the lookup that returned null, and getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
