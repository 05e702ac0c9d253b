// Stand-in for androidx.camera.core.impl.utils.executor.CameraXExecutors (CameraX, not served; a
// camera is a device, so the stand-in camera delivers frames from an image file). ioExecutor(): a
// shared pool of daemon threads for blocking work (the scan screen runs its analyzer on it).
package androidx.camera.core.impl.utils.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraXExecutors {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "CameraX-io-" + COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    private CameraXExecutors() {
    }

    @NonNull
    public static Executor ioExecutor() {
        return IO;
    }
}
