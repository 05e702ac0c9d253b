/*
 * Binds a one-child tab layout whose LinearLayout root holds a single bold tab label, exposed as a
 * final field. The inflate overloads inflate the tab and delegate to bind, which refuses to build
 * an instance when the label is absent.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class LayoutBusinessCardTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView tabText;

  private LayoutBusinessCardTab2Binding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessCardTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tab root receives no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessCardTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tab root itself is returned; attaching happens below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(AppResources.layout.layout_business_card_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessCardTab2Binding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // With one child the block either reaches the return or breaks with id set to tab_text, so the
    // error can only ever name tab_text.
    missingId: {
      id = AppResources.id.tab_text;
      BoldTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutBusinessCardTab2Binding((LinearLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives tab_text's full package:type/entry name, which is appended to the
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
