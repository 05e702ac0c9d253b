/*
 * Binds a layout whose RelativeLayout root holds a plain ImageView and a TextView, both required.
 * Callers go through inflate or bind directly. bind checks imageView first and tv_page_index
 * second, then casts the root and builds the binding. Because the constructor is private and
 * called only after both checks, an instance always has both views.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ItemPreviewImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvPageIndex;

  private ItemPreviewImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvPageIndex) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root for bind, and the parent still supplies layout params;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImgBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.id.imageView;
      // The assignment casts the result, so a view with this id that is not an ImageView throws
      // ClassCastException instead of the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a missing child is reported before a
      // wrong root class.
      return new ItemPreviewImgBinding((RelativeLayout) rootView, imageView, tvPageIndex);
    }
    // For example, if only tv_page_index is absent, id holds tv_page_index here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
