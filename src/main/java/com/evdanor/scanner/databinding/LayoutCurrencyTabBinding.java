/*
 * Gives typed access to the single tabText view of a currency tab layout with a LinearLayout root.
 * Both inflate paths lead into bind, which builds the binding only if tab_text is found among the
 * root's descendants.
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

/**
 * A view binding for the {@link LinearLayout} defined in {@code layout_currency_tab.xml}.
 */
public final class LayoutCurrencyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text in tab
   */
  @NonNull
  public final TextView tabText;

  private LayoutCurrencyTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would make the inflater return the parent, so the root is added
    // afterwards instead. That addView call needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_currency_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyTabBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // tab_text is the one required id, so it is the only name a failure here can report.
      id = AppResources.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // A ClassCastException results if the root view is not a LinearLayout.
      return new LayoutCurrencyTabBinding((LinearLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
