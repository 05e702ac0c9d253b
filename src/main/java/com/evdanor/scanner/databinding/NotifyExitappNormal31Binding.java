/*
 * Holds typed references into the notify_exitapp_normal_31 layout: two TextViews and the root
 * LinearLayout. inflate loads the layout and passes its root to bind. bind resolves iv_logo and
 * then tv_title, and builds the holder only if both exist. Otherwise it throws with the first
 * missing id. getRoot() and the public root field return the same object.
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

public final class NotifyExitappNormal31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView; bind fills it from the iv_logo lookup.
   */
  @NonNull
  public final TextView ivLogo;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private NotifyExitappNormal31Binding(@NonNull LinearLayout rootView, @NonNull TextView ivLogo,
      @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyExitappNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyExitappNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters. A true
    // attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(AppResources.layout.notify_exitapp_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyExitappNormal31Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AppResources.id.iv_logo;
      // Because the result is assigned to TextView, a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      TextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast follows the iv_logo check, so that check runs first.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyExitappNormal31Binding((LinearLayout) rootView, ivLogo, root, tvTitle);
    }
    // With iv_logo found and tv_title missing, id is tv_title here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
