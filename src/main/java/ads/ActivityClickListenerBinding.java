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
 * Binding for activity_click_listener: an ad root with its container and placeholder.
 */
public final class ActivityClickListenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adPlaceholder;

  /**
   * The same view as adContainer (ad_container); some callers read it under this short name.
   */
  @NonNull
  public final FrameLayout v;

  /**
   * The same view as adRoot (ad_root); some callers read it under this short name.
   */
  @NonNull
  public final FrameLayout n;

  /**
   * The same view as adPlaceholder (ad_placeholder); some callers read it under this short name.
   */
  @NonNull
  public final View u;

  private ActivityClickListenerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot, @NonNull FrameLayout adContainer, @NonNull View adPlaceholder) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.v = adContainer;
    this.n = adRoot;
    this.u = adPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClickListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_click_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClickListenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.ad_root;
      FrameLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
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

      return new ActivityClickListenerBinding((FrameLayout) rootView, adRoot, adContainer, adPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
