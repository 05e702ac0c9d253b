/*
 * Wraps the item_image_preview layout, whose ConstraintLayout root doubles as clPhoto, together
 * with a PhotoView found by id. inflate creates the layout and passes its root to bind. bind
 * either returns the binding or throws naming the missing photoView id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.photoview.PhotoView;
import com.evdanor.scanner.AppResources;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final PhotoView photoView;

  private ItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoto, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.clPhoto = clPhoto;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView call below. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      ConstraintLayout clPhoto = (ConstraintLayout) rootView;

      id = AppResources.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      // photoView is the only lookup, so a failed bind always reports the photoView id.
      if (photoView == null) {
        break missingId;
      }

      return new ItemImagePreviewBinding((ConstraintLayout) rootView, clPhoto, photoView);
    }
    // getResourceName yields the "package:type/entry" form of the photoView id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
