/*
 * Binds the create screen layout to typed fields. A ConstraintLayout root holds a
 * NestedScrollView, a top placeholder view and four included layouts. Each included layout is
 * wrapped in its own binding class: an ad view, a business card section and two instances of the
 * create-function section. inflate builds the tree and hands the root to bind. bind resolves the
 * ids in order, binds each included layout as soon as it is found, and throws with the first id
 * whose view is missing.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

import ads.AdViewBinding;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next three fields are nested bindings for included layouts, so their inner views
   * are reached through them.
   */
  @NonNull
  public final AdViewBinding viewAd1;

  /**
   * viewContacts and viewOther share the LayoutCreateFunctionBinding type but wrap two separate
   * included views, found under view_contacts and view_other.
   */
  @NonNull
  public final LayoutCreateFunctionBinding viewContacts;

  @NonNull
  public final LayoutMeMyBusinessCardBinding viewMyQr;

  @NonNull
  public final LayoutCreateFunctionBinding viewOther;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final View viewTopPlaceholder;

  private FragmentCreateBinding(@NonNull ConstraintLayout rootView, @NonNull AdViewBinding viewAd1,
      @NonNull LayoutCreateFunctionBinding viewContacts,
      @NonNull LayoutMeMyBusinessCardBinding viewMyQr,
      @NonNull LayoutCreateFunctionBinding viewOther, @NonNull NestedScrollView viewScroll,
      @NonNull View viewTopPlaceholder) {
    this.rootView = rootView;
    this.viewAd1 = viewAd1;
    this.viewContacts = viewContacts;
    this.viewMyQr = viewMyQr;
    this.viewOther = viewOther;
    this.viewScroll = viewScroll;
    this.viewTopPlaceholder = viewTopPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = AppResources.id.view_ad1;
      View viewAd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAd1 == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked. If the included ad layout itself lacks
      // a view, the exception comes from AdViewBinding.bind, and later ids such as view_contacts
      // are never checked.
      AdViewBinding binding_viewAd1 = AdViewBinding.bind(viewAd1);

      id = AppResources.id.view_contacts;
      View viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }
      // Each included view gets its own binding instance even when the type repeats, so
      // viewContacts and viewOther never share fields.
      LayoutCreateFunctionBinding binding_viewContacts = LayoutCreateFunctionBinding.bind(viewContacts);

      id = AppResources.id.view_my_qr;
      View viewMyQr = ViewBindings.findChildViewById(rootView, id);
      if (viewMyQr == null) {
        break missingId;
      }
      LayoutMeMyBusinessCardBinding binding_viewMyQr = LayoutMeMyBusinessCardBinding.bind(viewMyQr);

      id = AppResources.id.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }
      LayoutCreateFunctionBinding binding_viewOther = LayoutCreateFunctionBinding.bind(viewOther);

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The placeholder is kept as a plain View because the binding only needs its presence and
      // position, not a specific widget type.
      id = AppResources.id.view_top_placeholder;
      View viewTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlaceholder == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the nested bindings are passed in, not the raw
      // included views.
      return new FragmentCreateBinding((ConstraintLayout) rootView, binding_viewAd1,
          binding_viewContacts, binding_viewMyQr, binding_viewOther, viewScroll,
          viewTopPlaceholder);
    }
    // id is the id of the last lookup that ran before the break, so the message names the first
    // view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
