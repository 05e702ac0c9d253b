/*
 * Exposes the views of an inflated ad_compact layout as fields: the placeholder block, the ad box,
 * and the ad slot with its container and placeholder. inflate builds the views and hands the root
 * to bind, which checks the card's children before calling the public constructor; the constructor
 * looks up ad_layout, ad_container and ad_placeholder on its own. Whichever path runs, the first
 * missing view stops it with a NullPointerException naming that resource.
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
 * Binding for ad_compact: a compact ad card (placeholder images, the placeholder block and the ad
 * box rl_ad) with the ad slot ad_layout holding ad_container and ad_placeholder.
 */
public final class AdCompactBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated root, which therefore has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adPlaceholder;

  /**
   * Screens that check the card's children themselves build it from the root, the placeholder
   * block and the ad box; the ad slot views are found under the root here.
   */
  public AdCompactBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout placeholder, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rlAd = rlAd;
    // The slot views are looked up here rather than in bind, so a binding built straight from the
    // constructor is checked too; the first absent ID throws.
    this.adLayout = required(rootView, R.id.ad_layout);
    this.adContainer = required(rootView, R.id.ad_container);
    this.adPlaceholder = required(rootView, R.id.ad_placeholder);
  }

  /**
   * Returns the view with this ID under rootView, cast to the caller's target type, or throws
   * NullPointerException carrying the resource name.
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
  public static AdCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root its layout params; the root is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the card's children in layout order and stops at the first one missing.
   */
  @NonNull
  public static AdCompactBinding bind(@NonNull View rootView) {
    // Because id is set before each lookup, a break leaves it on the missing view; with cl_ad,
    // iv_1 and iv_2 present but iv_5 absent, the error names iv_5 and the later checks never run.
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

      // Of the views checked above, only placeholder and rlAd are kept; the image views serve only
      // as presence checks.
      return new AdCompactBinding((ConstraintLayout) rootView, placeholder, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
