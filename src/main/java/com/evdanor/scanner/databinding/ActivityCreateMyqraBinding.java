/*
 * Holds typed references to the children of the activity_create_myqra layout so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, and callers with an already inflated
 * root can call bind directly. bind resolves each required child by id and throws a
 * NullPointerException naming the first one that is absent. Only after every child is found does
 * it build the holder, whose getRoot returns the root as a ConstraintLayout.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ActivityCreateMyqraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityCreateMyqraBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivCreate, @NonNull View statusBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.flContent = flContent;
    this.ivCreate = ivCreate;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMyqraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMyqraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and a non-null parent only supplies layout params;
    // attaching is left to the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.activity_create_myqra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMyqraBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = AppResources.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_create;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class raises
      // ClassCastException here, after all children were found.
      return new ActivityCreateMyqraBinding((ConstraintLayout) rootView, bannerAd, flContent,
          ivCreate, statusBar, toolbar);
    }
    // Reached only through break, with id still holding the id tried last: if fl_content is absent
    // after banner_ad was found, the message names fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
