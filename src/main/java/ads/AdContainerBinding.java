/*
 * Exposes the views of an inflated ad_container layout as fields: a native ad block with a card,
 * an ad container, a loading view, a second container and a text label. inflate creates the views
 * and passes the root to bind, which looks up each of the seven children in a fixed order and
 * builds the binding only when all are found. The first view that is missing ends in a
 * NullPointerException naming its resource. The private constructor stores the views and also
 * points the short aliases v, n and u at three of them.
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
 * Binding for ad_container: the native ad block (card, container, loading bar, label).
 */
public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adCard;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adLoading;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvAd;

  /**
   * The same view as adContainer (ad_container); some callers read it under this short name.
   */
  @NonNull
  public final FrameLayout v;

  /**
   * The same view as adLayout (ad_layout); some callers read it under this short name.
   */
  @NonNull
  public final FrameLayout n;

  /**
   * The same view as adLoading (ad_loading); some callers read it under this short name.
   */
  @NonNull
  public final View u;

  /**
   * Every argument comes from bind after its null check, so all fields, aliases included, are
   * non-null once the binding exists.
   */
  private AdContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdContainer, @NonNull FrameLayout adLayout, @NonNull FrameLayout adCard, @NonNull FrameLayout adContainer, @NonNull View adLoading, @NonNull FrameLayout flAdContainer, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.adLayout = adLayout;
    this.adCard = adCard;
    this.adContainer = adContainer;
    this.adLoading = adLoading;
    this.flAdContainer = flAdContainer;
    this.tvAd = tvAd;
    this.v = adContainer;
    this.n = adLayout;
    this.u = adLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; when attachToParent is true it is added
    // by hand below and must therefore be non-null.
    View root = inflater.inflate(R.layout.ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view; with
    // native_ad_container and ad_layout found but ad_card absent, the error names ad_card.
    missingId: {
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_card;
      FrameLayout adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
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

      // The cast requires the layout's root to be a FrameLayout; it throws ClassCastException
      // otherwise.
      return new AdContainerBinding((FrameLayout) rootView, nativeAdContainer, adLayout, adCard, adContainer, adLoading, flAdContainer, tvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
