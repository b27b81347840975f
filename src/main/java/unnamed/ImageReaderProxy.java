/*
 * Image reader contract: register an availability listener run on an executor, query size, format
 * and capacity, acquire ImageProxy frames, and get the reader's Surface.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    void setOnImageAvailableListener(OnImageAvailableListener listener,
            Executor executor);

    int getMaxImages();

    int getWidth();

    int getHeight();

    int getImageFormat();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    void discard();

    Surface getSurface();
}
