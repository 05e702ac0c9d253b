// Part of the stand-in for CameraX (not served; a camera is a device, so the stand-in camera
// delivers frames from an image file): a frame made from the picture file, as an ImageProxy and as
// an android.media.Image with the same planes. An analysis frame is YUV_420_888 (Y plane: one byte
// per pixel, row stride = width; U and V: quarter size, planar); a capture is JPEG with the bytes in
// its one plane. Closing it closes the Image too and tells the producer.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

final class FileImageProxy implements ImageProxy {
    private final int format;
    private final int width;
    private final int height;
    private final FilePlane[] planes;
    private final ImageInfo imageInfo;
    private final FileImage image;
    @Nullable
    private final Bitmap bitmap;
    @Nullable
    private Runnable onClose;

    private FileImageProxy(int format, int width, int height, FilePlane[] planes, int rotationDegrees,
                           @Nullable Bitmap bitmap, @Nullable Runnable onClose) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.bitmap = bitmap;
        this.onClose = onClose;
        long timestamp = System.nanoTime();
        this.imageInfo = new ImageInfo() {
            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getRotationDegrees() {
                return rotationDegrees;
            }
        };
        this.image = new FileImage(this);
    }

    /** An analysis frame of the picture. */
    static FileImageProxy yuv(FileFrames.Picture picture, @Nullable Runnable onClose) {
        FileFrames.Yuv yuv = picture.yuv();
        FilePlane[] planes = {
                new FilePlane(yuv.y, yuv.width, 1),
                new FilePlane(yuv.u, yuv.width / 2, 1),
                new FilePlane(yuv.v, yuv.width / 2, 1),
        };
        return new FileImageProxy(ImageFormat.YUV_420_888, yuv.width, yuv.height, planes,
                picture.rotationDegrees, yuv.bitmap, onClose);
    }

    /** A capture of the picture. */
    static FileImageProxy jpeg(FileFrames.Picture picture) {
        FilePlane[] planes = {new FilePlane(picture.jpeg(), 0, 0)};
        return new FileImageProxy(ImageFormat.JPEG, picture.bitmap.getWidth(), picture.bitmap.getHeight(),
                planes, picture.rotationDegrees, null, null);
    }

    @Override
    public void close() {
        Runnable done;
        synchronized (this) {
            done = onClose;
            onClose = null;
            image.valid(false);
        }
        if (done != null) {
            done.run();
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @NonNull
    @Override
    public PlaneProxy[] getPlanes() {
        return planes.clone();
    }

    @NonNull
    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Nullable
    @Override
    public Image getImage() {
        return image;
    }

    @NonNull
    @Override
    public Bitmap toBitmap() {
        if (bitmap != null) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        ByteBuffer buf = planes[0].getBuffer();
        byte[] bytes = new byte[buf.remaining()];
        buf.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static final class FilePlane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FilePlane(byte[] data, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(data).asReadOnlyBuffer();
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        /** A fresh view of the plane's bytes, positioned at 0. */
        @NonNull
        @Override
        public ByteBuffer getBuffer() {
            return buffer.duplicate();
        }
    }

    /** The frame as an android.media.Image: same size, format, timestamp and planes. */
    private static final class FileImage extends Image {
        private final FileImageProxy proxy;

        FileImage(FileImageProxy proxy) {
            this.proxy = proxy;
            mIsImageValid = true;
        }

        void valid(boolean valid) {
            mIsImageValid = valid;
        }

        @Override
        public int getFormat() {
            return proxy.format;
        }

        @Override
        public int getWidth() {
            return proxy.width;
        }

        @Override
        public int getHeight() {
            return proxy.height;
        }

        @Override
        public long getTimestamp() {
            return proxy.imageInfo.getTimestamp();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return proxy.planes.clone();
        }

        @Override
        public void close() {
            proxy.close();
        }
    }
}
