/*
 * Binds a plain tab layout whose LinearLayout root holds one text label under the same tab_text id
 * as the bold variant, typed here as a plain TextView. Inflation goes through an inflate overload
 * that delegates to bind, and bind checks that the label exists before the private constructor
 * stores it.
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

public final class LayoutBusinessCardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabText;

  private LayoutBusinessCardTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessCardTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tab gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessCardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the tab root itself; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_business_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessCardTabBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // Only tab_text is looked up, so a failure always reports that id; the search covers the
    // root's descendants, not the root.
    missingId: {
      id = AppResources.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise it throws ClassCastException even though the
      // label was found.
      return new LayoutBusinessCardTabBinding((LinearLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
