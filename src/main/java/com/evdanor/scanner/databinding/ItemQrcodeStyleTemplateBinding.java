/*
 * Binds a layout whose FrameLayout root contains a FrameLayout, a RoundedImageView and a plain
 * View, all required. The root is exposed twice: as rootView through getRoot and as the public
 * field flContainer. bind casts the root first, then looks up three children by id, and only after
 * that constructs the binding. A binding is therefore returned only when all three are present.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.RoundedImageView;

public final class ItemQrcodeStyleTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the root itself, not a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flSelectSign;

  @NonNull
  public final RoundedImageView viewOverlay;

  @NonNull
  public final View viewSelected;

  private ItemQrcodeStyleTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flSelectSign,
      @NonNull RoundedImageView viewOverlay, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flSelectSign = flSelectSign;
    this.viewOverlay = viewOverlay;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrcodeStyleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrcodeStyleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so the inflater returns this FrameLayout root rather than the parent;
    // attachToParent set to true then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_qrcode_style_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrcodeStyleTemplateBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child could be named; id is still unassigned here,
      // which compiles because no break comes before its first assignment.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = AppResources.id.fl_select_sign;
      FrameLayout flSelectSign = ViewBindings.findChildViewById(rootView, id);
      if (flSelectSign == null) {
        break missingId;
      }

      id = AppResources.id.view_overlay;
      RoundedImageView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = AppResources.id.view_selected;
      // Declared as plain View, so a view of any class with this id passes, while the other two
      // lookups also check their class.
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemQrcodeStyleTemplateBinding((FrameLayout) rootView, flContainer, flSelectSign,
          viewOverlay, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
