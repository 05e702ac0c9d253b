/*
 * Exposes the ad slot views of an inflated view_ad layout as fields: the slot, the container the
 * ad goes into and a loading view. inflate builds the tree and passes its root to bind, which
 * confirms that the card's children are present and then calls the public constructor with the
 * root alone. The constructor finds ad_layout, ad_container and ad_loading itself, and any missing
 * view on either path throws a NullPointerException naming its resource.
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
 * Binding for view_ad: an ad card (placeholder images, placeholder block, ad box rl_ad) with the
 * ad slot ad_layout holding ad_container and the ad_loading bar.
 */
public final class ViewAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adLoading;

  /**
   * Screens that check the card's children themselves build it from the root alone; the ad slot
   * views are found under the root here.
   */
  public ViewAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Doing these lookups in the constructor means a binding built directly, without bind, still
    // fails at once if a slot view is missing.
    this.adLayout = required(rootView, R.id.ad_layout);
    this.adContainer = required(rootView, R.id.ad_container);
    this.adLoading = required(rootView, R.id.ad_loading);
  }

  /**
   * Looks up the view with this ID under rootView, typed to the caller's target, and throws
   * NullPointerException with the resource name if it is absent.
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
  public static ViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; when attachToParent is true the root is
    // added by hand below, so the parent must not be null.
    View root = inflater.inflate(R.layout.view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the card's children in layout order and stops at the first one missing.
   */
  @NonNull
  public static ViewAdBinding bind(@NonNull View rootView) {
    // id is set before each check, so a break names the missing view: if cl_ad and iv_1 are found
    // but iv_5 is absent, the error reports iv_5, and neither the later checks nor the
    // constructor's lookups run.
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

      id = R.id.iv_5;
      if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      if (ViewBindings.<ShapeableImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.placeholder;
      if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      if (ViewBindings.<RelativeLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // None of the views checked above are kept; the cast requires the root to be a
      // ConstraintLayout.
      return new ViewAdBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
