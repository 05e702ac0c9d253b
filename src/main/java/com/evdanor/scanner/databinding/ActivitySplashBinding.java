/*
 * Binds the splash screen layout. inflate builds the tree from AppResources.layout.activity_splash
 * and passes the root to bind, which looks up six required children by id in a fixed order. The
 * children are then handed to the private constructor and stored in final fields. If any lookup
 * returns null, bind throws a NullPointerException naming that id's resource, and no instance is
 * created.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls apply a minimum delay and a minimum
   * display time, rather than changing visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  @NonNull
  public final TextView tvEnteringTheApp;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final TextView tvProgressValue;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull AppCompatImageView ivTopBg, @NonNull ContentLoadingProgressBar loadingPro,
      @NonNull TextView tvEnteringTheApp, @NonNull BoldTextView tvName,
      @NonNull TextView tvProgressValue) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivTopBg = ivTopBg;
    this.loadingPro = loadingPro;
    this.tvEnteringTheApp = tvEnteringTheApp;
    this.tvName = tvName;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; with attachToParent true it must
   * be non-null, since addView is called on it after inflation and before bind.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one, so a break reports the first
    // missing view in that order, for example tv_name if fl_icon, iv_top_bg, loadingPro and
    // tv_entering_the_app all exist.
    missingId: {
      id = AppResources.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = AppResources.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = AppResources.id.tv_entering_the_app;
      TextView tvEnteringTheApp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteringTheApp == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_progress_value;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // The cast here requires the root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown even though every child was found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, flIcon, ivTopBg, loadingPro,
          tvEnteringTheApp, tvName, tvProgressValue);
    }
    // getResourceName maps the integer id back to its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
