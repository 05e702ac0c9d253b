/*
 * Wraps the root FrameLayout of the ad layout so callers can reach it through getRoot(); both
 * inflate overloads end in bind, which looks up no child views.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evdanor.scanner.R;

/**
 * Binding for ad: a bare frame the ad is placed in; it binds no child views.
 */
public final class AdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so layout params come from parent but attaching happens
    // only below; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root view that is not a FrameLayout throws ClassCastException here.
    return new AdBinding((FrameLayout) rootView);
  }
}
