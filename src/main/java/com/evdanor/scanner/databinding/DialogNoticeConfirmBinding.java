/*
 * Turns the dialog_notice_confirm layout into typed references: a top image, three BoldTextView
 * lines and two AppCompatTextView actions. inflate builds the tree and passes its root to bind.
 * bind checks the six children by id in order and only then constructs the object. The first
 * missing child raises a NullPointerException naming it.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogNoticeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * tv1 to tv3 are BoldTextView here, while DialogFoodsDetailsBinding holds views under the same
   * tv_ ids as AppCompatTextView; each binding is typed by its own layout.
   */
  @NonNull
  public final BoldTextView tv1;

  @NonNull
  public final BoldTextView tv2;

  @NonNull
  public final BoldTextView tv3;

  @NonNull
  public final AppCompatTextView tvMaybeLater;

  @NonNull
  public final AppCompatTextView tvOpen;

  private DialogNoticeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopBg, @NonNull BoldTextView tv1, @NonNull BoldTextView tv2,
      @NonNull BoldTextView tv3, @NonNull AppCompatTextView tvMaybeLater,
      @NonNull AppCompatTextView tvOpen) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvMaybeLater = tvMaybeLater;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true, it is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_notice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The lookup searches only under this root, so other layouts that share the tv_1 id do not
      // affect it.
      id = AppResources.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_2;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_3;
      BoldTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids around it, yet it maps to a field of the
      // same form as tv_open does to tvOpen.
      id = AppResources.id.tvMaybeLater;
      AppCompatTextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = AppResources.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogNoticeConfirmBinding((ConstraintLayout) rootView, ivTopBg, tv1, tv2, tv3,
          tvMaybeLater, tvOpen);
    }
    // The failed id becomes a resource name such as package:id/tv_open for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
