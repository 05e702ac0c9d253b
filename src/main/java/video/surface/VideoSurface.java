/*
 * Describes a view-backed video surface that exposes its holder and view and accepts visibility,
 * size and callback settings.
 */
package video.surface;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.rp.MY.Cc;

public interface VideoSurface {
    void setCallback(Cc callback);

    SurfaceHolder getHolder();

    View getView();

    void setVisibility(int i);

    void setSurfaceSize(int videoWidth, int videoHeight);
}
