/*
 * Exposes the views of an inflated result_ad_view layout as fields: the ad slot, the container the
 * ad goes into and a loading view. inflate builds the views and hands the root to bind, which
 * finds ad_layout, ad_container and ad_loading in that order. bind constructs the binding only
 * when all three exist, and the first missing one produces a NullPointerException naming its
 * resource.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.scanner.R;

/**
 * Binding for result_ad_view: an ad slot (ad_layout) holding the ad container and a loading bar.
 */
public final class ResultAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adLoading;

  private ResultAdViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout, @NonNull FrameLayout adContainer, @NonNull View adLoading) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.adLoading = adLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.result_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultAdViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // id tracks the current lookup, so a break reports the view that failed; with ad_layout found
    // and ad_container missing, the message names ad_container and ad_loading is skipped.
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_loading;
      View adLoading = ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
      return new ResultAdViewBinding((FrameLayout) rootView, adLayout, adContainer, adLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
