/*
 * Declares callbacks for the creation, resizing and destruction of a SurfaceHolder surface, and
 * for size changes and destruction of a SurfaceTexture.
 */
package video.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceCallback {

    public void onSurfaceCreated(SurfaceHolder surfaceHolder);

    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);

    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder);

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface);
}
