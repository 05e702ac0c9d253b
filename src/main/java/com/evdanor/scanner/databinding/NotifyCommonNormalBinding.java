/*
 * Binds the notify_common_normal layout, the largest of the common variants. It holds a background
 * image, an image, a content LinearLayout, content and goto text views, and a nested binding for
 * the view_anima sub-view. inflate builds the tree and passes it to bind. bind resolves the five
 * plain children and the view_anima view in order, then hands that sub-view to
 * NotificationScanAnimBinding.bind so its own children are resolved there. The holder is
 * constructed only after the nested binding returns, and the first missing view of this layout
 * raises a NullPointerException naming it.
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

public final class NotifyCommonNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  /**
   * The content container itself, separate from the tvContent text view found by its own id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoto;

  /**
   * A nested binding for the view found under view_anima, not the view itself. Callers reach that
   * sub-view's parts through this object.
   */
  @NonNull
  public final NotificationScanAnimBinding viewAnima;

  private NotifyCommonNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvGoto, @NonNull NotificationScanAnimBinding viewAnima) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvGoto = tvGoto;
    this.viewAnima = viewAnima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCommonNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach false keeps the inflater from adding the root. The addView branch does it only for
   * attachToParent true, which then needs a non-null parent.
   */
  @NonNull
  public static NotifyCommonNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_common_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCommonNormalBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that after a break, id identifies the view that was
    // missing.
    missingId: {
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Looked up with a LinearLayout target type, so the view under ll_content is returned as
      // that type.
      id = AppResources.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      // view_anima is fetched as a plain View because it is passed on to another binding rather
      // than stored directly.
      id = AppResources.id.view_anima;
      View viewAnima = ViewBindings.findChildViewById(rootView, id);
      if (viewAnima == null) {
        break missingId;
      }
      // Runs only after every other child was found. Any failure inside this nested bind comes
      // from NotificationScanAnimBinding, not from the throw below.
      NotificationScanAnimBinding binding_viewAnima = NotificationScanAnimBinding.bind(viewAnima);

      return new NotifyCommonNormalBinding((LinearLayout) rootView, ivBg, ivImage, llContent,
          tvContent, tvGoto, binding_viewAnima);
    }
    // Converts the stored id to a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
