/*
 * Exposes the fragment_create_wifi layout's seven required views, two CommonInputViews, two
 * TextInputEditTexts, two TextInputLayouts and a LinearLayout, as public non-null fields. inflate
 * builds the view tree and passes its root to bind; bind searches for each view under the root in
 * declaration order and constructs the binding only when all are found. A missing view ends
 * binding with a NullPointerException carrying that view's resource name, so no partial binding is
 * ever returned.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CommonInputView;

public final class FragmentCreateWifiBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonInputView civPassword;

  @NonNull
  public final CommonInputView civWifi;

  @NonNull
  public final TextInputEditText etEncryption;

  @NonNull
  public final TextInputEditText etHideNetwork;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextInputLayout tilEncryption;

  @NonNull
  public final TextInputLayout tilHideNetwork;

  /**
   * All arguments come from bind's successful lookups; the constructor adds no checks.
   */
  private FragmentCreateWifiBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonInputView civPassword, @NonNull CommonInputView civWifi,
      @NonNull TextInputEditText etEncryption, @NonNull TextInputEditText etHideNetwork,
      @NonNull LinearLayout llContainer, @NonNull TextInputLayout tilEncryption,
      @NonNull TextInputLayout tilHideNetwork) {
    this.rootView = rootView;
    this.civPassword = civPassword;
    this.civWifi = civWifi;
    this.etEncryption = etEncryption;
    this.etHideNetwork = etHideNetwork;
    this.llContainer = llContainer;
    this.tilEncryption = tilEncryption;
    this.tilHideNetwork = tilHideNetwork;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method always gets back the new layout root, which is what
    // bind needs; the optional attach follows.
    View root = inflater.inflate(AppResources.layout.fragment_create_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups proceed in a fixed order and the first null breaks out with id still holding that
    // view's id; if civ_password and civ_wifi are found but et_encryption is not, the message
    // names et_encryption and nothing after it is searched.
    missingId: {
      id = AppResources.id.civ_password;
      CommonInputView civPassword = ViewBindings.findChildViewById(rootView, id);
      if (civPassword == null) {
        break missingId;
      }

      id = AppResources.id.civ_wifi;
      CommonInputView civWifi = ViewBindings.findChildViewById(rootView, id);
      if (civWifi == null) {
        break missingId;
      }

      id = AppResources.id.et_encryption;
      TextInputEditText etEncryption = ViewBindings.findChildViewById(rootView, id);
      if (etEncryption == null) {
        break missingId;
      }

      id = AppResources.id.et_hide_network;
      TextInputEditText etHideNetwork = ViewBindings.findChildViewById(rootView, id);
      if (etHideNetwork == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The TextInputLayouts are looked up under the root on their own ids, separately from their
      // edit texts.
      id = AppResources.id.til_encryption;
      TextInputLayout tilEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryption == null) {
        break missingId;
      }

      id = AppResources.id.til_hide_network;
      TextInputLayout tilHideNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tilHideNetwork == null) {
        break missingId;
      }

      return new FragmentCreateWifiBinding((NestedScrollView) rootView, civPassword, civWifi,
          etEncryption, etHideNetwork, llContainer, tilEncryption, tilHideNetwork);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
