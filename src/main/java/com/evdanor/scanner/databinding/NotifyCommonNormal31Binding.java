/*
 * Gives typed access to the views of the notify_common_normal_31 layout. inflate builds the view
 * tree and hands its root to bind. bind finds each required child by id and throws if one is
 * absent. The resulting object keeps the root and five child views in final fields, so callers
 * read them directly instead of repeating lookups.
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

import com.evdanor.scanner.R;

/**
 * The constructor is private, so instances come only from bind, and every field has already passed
 * bind's null checks.
 */
public final class NotifyCommonNormal31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvTitle;

  private NotifyCommonNormal31Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvGoto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvGoto = tvGoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view bind received, which inflate may already have added to a parent.
    return rootView;
  }

  @NonNull
  public static NotifyCommonNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCommonNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching is done by
    // hand just below, so attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.notify_common_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCommonNormal31Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, landing on the throw below
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other view type throws
      // ClassCastException here, after all five children were found.
      return new NotifyCommonNormal31Binding((LinearLayout) rootView, ivImage, llContent,
          tvContent, tvGoto, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if tv_goto is
    // missing, id is R.id.tv_goto and the message ends in id/tv_goto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
