/*
 * Binds the dialog_web_browser layout, a ConstraintLayout root, to five fields, among them a
 * ContentLoadingProgressBar and the app's NewsWebView. Inflation always goes through bind, which
 * resolves the five ids in order and throws with the first missing id's name instead of returning
 * a partial binding.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.news.widget.NewsWebView;

public final class DialogWebBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivTopBg;

  /**
   * ContentLoadingProgressBar from androidx.core applies minimum delays before showing and before
   * hiding, so show and hide calls on it do not take effect immediately.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Declared as NewsWebView, not a plain WebView, so the view with id web_view must be of that
   * class for bind's cast to succeed.
   */
  @NonNull
  public final NewsWebView webView;

  private DialogWebBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivTopBg,
      @NonNull ContentLoadingProgressBar loadingPro, @NonNull AppCompatTextView tvUrl,
      @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.loadingPro = loadingPro;
    this.tvUrl = tvUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; with true, the inflater would
    // return parent, and bind's ConstraintLayout cast would apply to the wrong view.
    View root = inflater.inflate(AppResources.layout.dialog_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Id constants here mix forms such as ivBack and web_view while the fields are all
      // camelCase, so only the constant shows the id name the layout must use.
      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ivTopBg;
      ShapeableImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = AppResources.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = AppResources.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = AppResources.id.web_view;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebBrowserBinding((ConstraintLayout) rootView, ivBack, ivTopBg, loadingPro,
          tvUrl, webView);
    }
    // Reached only by a break; for example, if only tvUrl is absent, ivBack, ivTopBg and
    // loadingPro resolve first, and the message ends with tvUrl's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
