/*
 * Binds the page that shows a news item in its own web view, exposing a banner container, back
 * button, title row, loading progress bar, two text views and the web view. The inflate overloads
 * build the tree without attaching it, attach it afterwards only on request, and delegate to bind.
 * bind checks seven ids in a fixed order and throws a NullPointerException naming the first
 * missing one, so a returned binding always has every field set. The layout root must be a
 * ConstraintLayout.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.news.widget.NewsWebView;

public final class ActivityNewsOriginalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * loadingPro is a ContentLoadingProgressBar, whose show and hide calls apply minimum delay and
   * display times instead of toggling visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final NewsWebView webView;

  private ActivityNewsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull ContentLoadingProgressBar loadingPro,
      @NonNull AppCompatTextView tvMediaUrl, @NonNull TextView tvMore, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.loadingPro = loadingPro;
    this.tvMediaUrl = tvMediaUrl;
    this.tvMore = tvMore;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_news_original, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOriginalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The banner container is looked up under the id bannerAd, not banner_ad as in the main and
      // news details bindings, so this layout must declare that exact id.
      id = AppResources.id.bannerAd;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // loadingPro is also a camel-case id, and a view of another class under it fails with
      // ClassCastException at this assignment.
      id = AppResources.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = AppResources.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      id = AppResources.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // web_view is checked last. If it is the only absent view, all six earlier lookups have
      // passed and the message names web_view.
      id = AppResources.id.web_view;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view message.
      return new ActivityNewsOriginalBinding((ConstraintLayout) rootView, bannerAd, ivBack, llTitle,
          loadingPro, tvMediaUrl, tvMore, webView);
    }
    // id holds the value of the failed lookup. For example, a missing tv_more yields a message
    // ending in tv_more's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
