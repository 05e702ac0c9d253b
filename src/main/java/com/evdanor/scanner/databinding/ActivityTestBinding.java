/*
 * Binds a layout whose root FrameLayout holds one required WebView. inflate builds the tree from
 * AppResources.layout.activity_test, and bind looks up webview by id, throwing with its resource
 * name if it is absent.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView, so the root FrameLayout is reachable through two
   * references.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webview;

  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.container = container;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout runs before the webview lookup, so a root of another type throws
   * ClassCastException even when webview exists.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ActivityTestBinding((FrameLayout) rootView, container, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
