/*
 * Wraps the item_home_function layout, whose root is a LinearLayout, in typed view fields. Each
 * inflate overload builds the view tree and hands its root to bind. bind either returns a binding
 * holding the icon and name views or throws with the first id it could not find.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ItemHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rlBottomSecondEntrance;

  @NonNull
  public final TextView tvName;

  private ItemHomeFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rlBottomSecondEntrance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlBottomSecondEntrance = rlBottomSecondEntrance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be used, but false keeps the inflater from
    // attaching the view. Attaching happens below only on request, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunctionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so if both views are absent the message names iv_icon and
      // not tv_name.
      if (ivIcon == null) {
        break missingId;
      }

      LinearLayout rlBottomSecondEntrance = (LinearLayout) rootView;

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeFunctionBinding((LinearLayout) rootView, ivIcon, rlBottomSecondEntrance,
          tvName);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "<package>:id/tv_name" when
    // the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
