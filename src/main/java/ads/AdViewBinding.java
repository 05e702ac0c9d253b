package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.scanner.R;

/**
 * Binding for ad_view: an ad slot (ad_layout) with the ad container, a placeholder and a background image.
 */
public final class AdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adPlaceholder;

  @NonNull
  public final ImageView ivBg;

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
   * The same view as adPlaceholder (ad_placeholder); some callers read it under this short name.
   */
  @NonNull
  public final View u;

  private AdViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout, @NonNull FrameLayout adContainer, @NonNull View adPlaceholder, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.ivBg = ivBg;
    this.v = adContainer;
    this.n = adLayout;
    this.u = adPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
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

      id = R.id.ad_placeholder;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new AdViewBinding((FrameLayout) rootView, adLayout, adContainer, adPlaceholder, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
