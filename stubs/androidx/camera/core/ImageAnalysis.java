// Stand-in for androidx.camera.core.ImageAnalysis (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). While bound, running (lifecycle started) and
// given an analyzer, it sends that analyzer YUV_420_888 frames of the picture file (see FileFrames;
// the file is read when the analysis starts) on the analyzer's executor: one at once, then one every
// 100 ms, each only after the previous frame was closed (so a slow analyzer drops frames, as with
// STRATEGY_KEEP_ONLY_LATEST). Unbinding, stopping or clearAnalyzer() stops the frames.
package androidx.camera.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private static final long FRAME_INTERVAL_MS = 100;
    private static final ScheduledExecutorService FRAMES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "CameraFile-frames");
        t.setDaemon(true);
        return t;
    });

    private final int backpressureStrategy;
    private final int targetAspectRatio;
    private final int targetRotation;
    @Nullable
    private Executor executor;
    @Nullable
    private Analyzer analyzer;
    @Nullable
    private ScheduledFuture<?> ticking;
    @Nullable
    private FileFrames.Picture picture;
    private boolean frameOut;
    /** Bumped at every start and stop, so a frame closed after a restart frees no slot of the new run. */
    private int run;

    ImageAnalysis(Builder builder) {
        this.backpressureStrategy = builder.backpressureStrategy;
        this.targetAspectRatio = builder.targetAspectRatio;
        this.targetRotation = builder.targetRotation;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public synchronized void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        stop();
        onStateChanged();
    }

    public synchronized void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
        onStateChanged();
    }

    @Override
    void onStateChanged() {
        boolean run = camera != null && active && analyzer != null && executor != null;
        if (run && ticking == null) {
            start();
        } else if (!run) {
            stop();
        }
    }

    private void start() {
        run++;
        frameOut = false;
        picture = FileFrames.load();
        ticking = FRAMES.scheduleWithFixedDelay(this::tick, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void stop() {
        if (ticking != null) {
            ticking.cancel(false);
            ticking = null;
        }
        run++;
        picture = null;
    }

    private void tick() {
        final Analyzer target;
        final Executor on;
        final FileImageProxy frame;
        synchronized (this) {
            if (ticking == null || frameOut || picture == null) {
                return;
            }
            target = analyzer;
            on = executor;
            final int thisRun = run;
            try {
                frame = FileImageProxy.yuv(picture, () -> frameClosed(thisRun));
            } catch (RuntimeException e) {
                Log.w("CameraFile", "no analysis frame", e);
                stop();
                return;
            }
            frameOut = true;
        }
        try {
            on.execute(() -> target.analyze(frame));
        } catch (RejectedExecutionException e) {
            frame.close();
        }
    }

    private synchronized void frameClosed(int ofRun) {
        if (ofRun == run) {
            frameOut = false;
        }
    }

    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation;

        @NonNull
        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        @NonNull
        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        @NonNull
        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @NonNull
        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
