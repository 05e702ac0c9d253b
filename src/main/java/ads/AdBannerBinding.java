/*
 * Exposes the views of an inflated ad_banner layout as fields, so callers reach the ad root,
 * container and loading view without looking them up. inflate builds the view tree and passes its
 * root to bind, which checks the card's children and then calls the public constructor; the
 * constructor looks up the three ad root views itself. A missing view on either path ends in a
 * NullPointerException that names its resource, so a binding that gets built has every field set.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.scanner.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for ad_banner: an ad card (placeholder images, placeholder block, ad box rl_ad) with the
 * ad root holding ad_container and the ad_loading bar.
 */
public final class AdBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the inflated root, so that root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adLoading;

  /**
   * Screens that check the card's children themselves build it from the root, the placeholder
   * block and the ad box; the ad root views are found under the root here.
   */
  public AdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout placeholder, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rlAd = rlAd;
    // These lookups run even right after bind has checked the card, so building the binding
    // directly still fails at once if ad_root, ad_container or ad_loading is absent; the first
    // missing one throws.
    this.adRoot = required(rootView, R.id.ad_root);
    this.adContainer = required(rootView, R.id.ad_container);
    this.adLoading = required(rootView, R.id.ad_loading);
  }

  /**
   * Finds the view with this ID under rootView, typed to whatever the caller assigns it to, and
   * throws NullPointerException with the resource name when nothing is found.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the card's children in layout order and stops at the first one missing.
   */
  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so the message after the block names the view that
    // broke out; for example, with cl_ad and iv_1 found but iv_2 absent, the error reports iv_2.
    int id;
    missingId: {
      id = R.id.cl_ad;
      if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_1;
      if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_2;
      if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_4;
      if (ViewBindings.<ShapeableImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_5;
      if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      if (ViewBindings.<ShapeableImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ConstraintLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The image views checked above are not kept; only placeholder and rlAd are passed on, and
      // the constructor then finds the ad root views.
      return new AdBannerBinding((ConstraintLayout) rootView, placeholder, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
