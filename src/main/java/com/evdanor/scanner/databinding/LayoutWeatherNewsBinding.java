/*
 * Binds the news section layout: a LinearLayout root holding a RecyclerView and an included
 * bottom-more layout that gets its own nested binding. bind first finds rv_data, then finds the
 * include's root by view_bottom_more. It passes that view to LayoutNewsBottomMoreBinding.bind and
 * wraps both results. A missing id ends in a NullPointerException that names it.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutWeatherNewsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * it; its root is the view found under view_bottom_more.
   */
  @NonNull
  public final LayoutNewsBottomMoreBinding viewBottomMore;

  private LayoutWeatherNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvData,
      @NonNull LayoutNewsBottomMoreBinding viewBottomMore) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.viewBottomMore = viewBottomMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(AppResources.layout.layout_weather_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherNewsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the break path can report it.
    int id;
    missingId: {
      id = AppResources.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = AppResources.id.view_bottom_more;
      // Looked up as a plain View because it is the root of an included layout; the nested bind
      // call below resolves that layout's own children.
      View viewBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMore == null) {
        break missingId;
      }
      // Runs only after view_bottom_more has been found; anything thrown inside comes from that
      // class's bind and not from this method's missing-id path.
      LayoutNewsBottomMoreBinding binding_viewBottomMore = LayoutNewsBottomMoreBinding.bind(viewBottomMore);

      return new LayoutWeatherNewsBinding((LinearLayout) rootView, rvData, binding_viewBottomMore);
    }
    // For example, if rv_data is absent, the break happens before view_bottom_more is looked up,
    // and the message names rv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
