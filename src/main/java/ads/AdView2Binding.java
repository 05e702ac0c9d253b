/*
 * Exposes the views of an inflated ad_view2 layout as fields: the ad root, the ad slot with its
 * container and placeholder, a second container and a text view. inflate builds the tree and
 * passes its root to bind, which looks up the six children in a fixed order. bind builds the
 * binding through the private constructor only when every child is found; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.scanner.R;

/**
 * Binding for ad_view2: an ad root holding the ad slot, a second container and an "AD" label.
 */
public final class AdView2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adPlaceholder;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvAd;

  /**
   * Only bind calls this, after checking each view for null, so every field is non-null.
   */
  private AdView2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot, @NonNull FrameLayout adLayout, @NonNull FrameLayout adContainer, @NonNull View adPlaceholder, @NonNull FrameLayout flAdContainer, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.flAdContainer = flAdContainer;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; with attachToParent true the root is
    // added by hand below, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.ad_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdView2Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's ID for the
    // message; for example, if ad_root, ad_layout and ad_container are found but ad_placeholder is
    // not, the error names ad_placeholder.
    missingId: {
      id = R.id.ad_root;
      FrameLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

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

      id = R.id.ad_placeholder;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout, or it throws ClassCastException.
      return new AdView2Binding((FrameLayout) rootView, adRoot, adLayout, adContainer, adPlaceholder, flAdContainer, tvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
