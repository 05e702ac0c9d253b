// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, not served; a camera is a
// device, so the stand-in camera delivers frames from an image file). One provider per process,
// ready at once. bindToLifecycle (main thread) binds use cases to the camera of that owner and lens:
// they run while the owner is started and are unbound when it is destroyed; unbindAll stops them.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FileCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<FileCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner, @NonNull CameraSelector cameraSelector,
                                  UseCase... useCases) {
        checkMainThread();
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind to a destroyed lifecycle");
        }
        dropEmpty();
        FileCamera camera = null;
        for (FileCamera c : cameras) {
            if (c.getLifecycleOwner() == lifecycleOwner && c.getCameraSelector().equals(cameraSelector)) {
                camera = c;
            }
        }
        for (UseCase useCase : useCases) {
            if (useCase != null && FileCamera.isBound(useCase) && (camera == null || !camera.has(useCase))) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
        }
        if (camera == null) {
            camera = new FileCamera(lifecycleOwner, cameraSelector);
            cameras.add(camera);
        }
        camera.attach(useCases);
        return camera;
    }

    public void unbindAll() {
        checkMainThread();
        for (FileCamera camera : new ArrayList<>(cameras)) {
            camera.detachAll();
        }
        cameras.clear();
    }

    private void dropEmpty() {
        for (int i = cameras.size() - 1; i >= 0; i--) {
            if (cameras.get(i).isEmpty()) {
                cameras.remove(i);
            }
        }
    }

    private static void checkMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
