// Part of the stand-in for CameraX (not served; a camera is a device, so the stand-in camera
// delivers frames from an image file): one bound camera (a lifecycle owner and a lens). It runs
// while the owner's lifecycle is started: its use cases then show the picture (Preview), send
// analysis frames (ImageAnalysis) and take pictures (ImageCapture). When the lifecycle is destroyed
// the use cases are unbound. Torch and zoom are kept as state; the frames stay the whole picture.
package androidx.camera.core;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FileCamera implements Camera, CameraControl, CameraInfo {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 8f;

    private final LifecycleOwner owner;
    private final CameraSelector selector;
    private final Set<UseCase> useCases = new LinkedHashSet<>();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));
    private final LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(event);
    private boolean observing;
    private volatile boolean torch;

    public FileCamera(@NonNull LifecycleOwner owner, @NonNull CameraSelector selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @NonNull
    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    @NonNull
    public CameraSelector getCameraSelector() {
        return selector;
    }

    /** Whether the use case is bound to this camera. */
    public synchronized boolean has(@NonNull UseCase useCase) {
        return useCases.contains(useCase);
    }

    /** Whether the use case is bound to any camera. */
    public static boolean isBound(@NonNull UseCase useCase) {
        synchronized (useCase) {
            return useCase.camera != null;
        }
    }

    /** Binds the use cases (main thread: the lifecycle is observed from here on). */
    public void attach(UseCase... toBind) {
        boolean started = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        List<UseCase> added = new ArrayList<>();
        synchronized (this) {
            for (UseCase useCase : toBind) {
                if (useCase != null && useCases.add(useCase)) {
                    added.add(useCase);
                }
            }
        }
        for (UseCase useCase : added) {
            useCase.attach(this, started);
        }
        if (!observing) {
            observing = true;
            owner.getLifecycle().addObserver(observer);
        }
    }

    /** Unbinds the given use cases; with none left the lifecycle is no longer observed. */
    public void detach(UseCase... toUnbind) {
        List<UseCase> removed = new ArrayList<>();
        boolean empty;
        synchronized (this) {
            for (UseCase useCase : toUnbind) {
                if (useCase != null && useCases.remove(useCase)) {
                    removed.add(useCase);
                }
            }
            empty = useCases.isEmpty();
        }
        for (UseCase useCase : removed) {
            useCase.detach();
        }
        if (empty && observing) {
            observing = false;
            owner.getLifecycle().removeObserver(observer);
        }
    }

    public void detachAll() {
        UseCase[] all;
        synchronized (this) {
            all = useCases.toArray(new UseCase[0]);
        }
        detach(all);
    }

    public synchronized boolean isEmpty() {
        return useCases.isEmpty();
    }

    private void onLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            detachAll();
            return;
        }
        boolean started = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        UseCase[] all;
        synchronized (this) {
            all = useCases.toArray(new UseCase[0]);
        }
        for (UseCase useCase : all) {
            useCase.setActive(started);
        }
    }

    // Camera

    @NonNull
    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @NonNull
    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    // CameraControl

    @NonNull
    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        return done(null);
    }

    public boolean isTorchOn() {
        return torch;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (!(ratio >= MIN_ZOOM && ratio <= MAX_ZOOM)) {
            return done(new IllegalArgumentException(
                    "Requested zoomRatio " + ratio + " is not within valid range [" + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
        }
        publish(new Zoom(ratio));
        return done(null);
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (!(linearZoom >= 0f && linearZoom <= 1f)) {
            return done(new IllegalArgumentException(
                    "Requested linearZoom " + linearZoom + " is not within valid range [0..1]"));
        }
        publish(new Zoom(MIN_ZOOM + linearZoom * (MAX_ZOOM - MIN_ZOOM)));
        return done(null);
    }

    private void publish(Zoom zoom) {
        if (Looper.getMainLooper().isCurrentThread()) {
            zoomState.setValue(zoom);
        } else {
            zoomState.postValue(zoom);
        }
    }

    private static ListenableFuture<Void> done(Throwable failure) {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        if (failure == null) {
            future.set(null);
        } else {
            future.setException(failure);
        }
        return future;
    }

    // CameraInfo

    @NonNull
    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
        }
    }
}
