/*
 * Exposes the ad box and placeholder image of an inflated detail_ad_view layout as fields. inflate
 * creates the views and passes the root to bind, which finds rl_ad and then iv_place_holder. bind
 * builds the binding only when both exist, and a missing one raises a NullPointerException naming
 * it.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.scanner.R;

/**
 * Binding for detail_ad_view: the ad box (rl_ad) with a placeholder image shown until an ad fills it.
 */
public final class DetailAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final ImageView ivPlaceHolder;

  private DetailAdViewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlAd, @NonNull ImageView ivPlaceHolder) {
    this.rootView = rootView;
    this.rlAd = rlAd;
    this.ivPlaceHolder = ivPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true the root is added by
    // hand below, so a null parent would fail there.
    View root = inflater.inflate(R.layout.detail_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailAdViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // Since id is set before each lookup, a missing rl_ad is reported as rl_ad, and
    // iv_place_holder is then never looked up.
    missingId: {
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DetailAdViewBinding((FrameLayout) rootView, rlAd, ivPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
