/*
 * Binds layout_news_details_video, whose root is a CardView, to two required children: an
 * AppCompatImageView under iv_image and a NewsWebView under web_view. inflate builds the tree and
 * delegates to bind. bind can also be used on a tree that is already inflated. Either way, a
 * missing child raises a NullPointerException carrying its resource name.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.news.widget.NewsWebView;

public final class LayoutNewsDetailsVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final NewsWebView webView;

  private LayoutNewsDetailsVideoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivImage, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The explicit
    // addView then attaches the root when asked, and fails if parent is null.
    View root = inflater.inflate(AppResources.layout.layout_news_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // If iv_image is absent, the block exits before web_view is tried. Only the first missing ID
    // ever appears in the message.
    missingId: {
      id = AppResources.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.id.web_view;
      // The result is cast to NewsWebView on assignment. A view under web_view of another type
      // throws ClassCastException rather than being treated as missing.
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast holds only if the layout's root element is a CardView; otherwise it throws
      // ClassCastException.
      return new LayoutNewsDetailsVideoBinding((CardView) rootView, ivImage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
