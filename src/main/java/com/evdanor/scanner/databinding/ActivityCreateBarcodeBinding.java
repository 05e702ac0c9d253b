/*
 * Gives typed references to the views of the activity_create_barcode layout, whose root is a
 * FrameLayout. Both inflate overloads load the layout, attach it only on request, and pass the
 * root to bind. bind checks ten required children in field order and constructs the binding only
 * when none is missing. A missing view stops the search at once and raises a NullPointerException
 * carrying that view's resource name. No nested bindings are involved, so every field is a plain
 * view reference fixed at construction.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

/**
 * Every public field is non-null once an instance exists, since the private constructor is reached
 * only after all ten lookups succeed.
 */
public final class ActivityCreateBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bannerAd is held as a RelativeLayout; its lookup infers that type, so a view of another type
   * under this ID would fail with a cast error rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewBar;

  /**
   * viewBg is typed only as View, because nothing here needs a subtype for it.
   */
  @NonNull
  public final View viewBg;

  /**
   * The constructor is private so that bind is the only path in, and it checks each argument
   * before calling.
   */
  private ActivityCreateBarcodeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull FrameLayout flContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeaderIcon, @NonNull ConstraintLayout llContentContainer,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCreate, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewBar, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivHeaderIcon = ivHeaderIcon;
    this.llContentContainer = llContentContainer;
    this.rlHeader = rlHeader;
    this.tvCreate = tvCreate;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so nothing is attached and the root's XML layout params are
    // not applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches afterwards, so bind gets the layout root even when a parent
    // is given; inflating with true would return the parent instead.
    View root = inflater.inflate(AppResources.layout.activity_create_barcode, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that could
      // not be found.
      id = AppResources.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = AppResources.id.fl_content;
      // findChildViewById searches descendants of rootView but not rootView itself, so the root's
      // own ID cannot be bound this way.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = AppResources.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_bar;
      FrameLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = AppResources.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; another root type throws
      // ClassCastException even after every child has been found.
      return new ActivityCreateBarcodeBinding((FrameLayout) rootView, bannerAd, flContent, ivClose,
          ivHeaderIcon, llContentContainer, rlHeader, tvCreate, tvTitle, viewBar, viewBg);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
