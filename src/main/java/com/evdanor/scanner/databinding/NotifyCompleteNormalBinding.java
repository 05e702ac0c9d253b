/*
 * Holds typed references into the notify_complete_normal layout: the root, ll_icon, tv_logo_name
 * and tv_title. inflate loads the layout and delegates to bind. bind checks the three ids in a
 * fixed order and builds the holder only when all are present. The root is kept twice, as the
 * private rootView returned by getRoot and the public root field, and both point to the same
 * LinearLayout.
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

public final class NotifyCompleteNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLogoName;

  @NonNull
  public final TextView tvTitle;

  private NotifyCompleteNormalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout root, @NonNull TextView tvLogoName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llIcon = llIcon;
    this.root = root;
    this.tvLogoName = tvLogoName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCompleteNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCompleteNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view. The explicit addView then depends on attachToParent, so passing true with a null
    // parent fails.
    View root = inflater.inflate(AppResources.layout.notify_complete_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCompleteNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups go in the order ll_icon, tv_logo_name, tv_title and stop at the first one missing.
      // For example, with ll_icon present and tv_logo_name absent, id is left at tv_logo_name and
      // tv_title is never searched.
      id = AppResources.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // The cast comes after the ll_icon check, so that check runs first. A root that is not a
      // LinearLayout still fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.id.tv_logo_name;
      TextView tvLogoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyCompleteNormalBinding((LinearLayout) rootView, llIcon, root, tvLogoName,
          tvTitle);
    }
    // getResourceName turns the id recorded by the last attempted lookup into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
