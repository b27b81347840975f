/*
 * Feeds camera frames to analysis one at a time and keeps at most one newer frame waiting. offer
 * starts an analysis when none is pending. While one is pending, it holds only the newest later
 * frame in latest and closes the rest. Every state change happens under lock, and release closes
 * the waiting frame.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LatestImageHolder extends ImageAnalyzerBase {
  public final Executor executor;
  public final Object lock;
  public CameraImage latest;
  public PendingImage pending;

  public LatestImageHolder(Executor executor) {
    this.lock = new Object();
    this.executor = executor;
  }

  @Override
  public final CameraImage acquire(ImageReaderProxy imageReaderProxy) {
    return imageReaderProxy.acquireNextImage();
  }

  @Override
  public final void offer(CameraImage image) {
    try {
      synchronized (this.lock) {
        // Once detached, frames are closed right away so that none is kept.
        if (!isAttached) {
          image.close();
          return;
        }
        PendingImage pendingImage = this.pending;
        if (pendingImage != null) {
          // Only a newer image replaces the one waiting behind the pending analysis.
          if (image.getInfo().getTimestamp() <= pendingImage.image.getInfo().getTimestamp()) {
            image.close();
            return;
          }
          CameraImage previous = this.latest;
          if (previous != null) {
            // Closing the frame being replaced keeps only one waiting frame open.
            previous.close();
          }
          this.latest = image;
          return;
        }
        PendingImage newPending = new PendingImage(image, this);
        this.pending = newPending;
        AnalysisFuture future = analyzeImage(newPending);
        // The listener runs on a direct executor when the analysis future completes.
        future.addListener(new FutureCallbackRunnable(future, 0, new DelegatingHolder(newPending, 20)), DirectExecutors.get());
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final void release() {
    try {
      synchronized (this.lock) {
        CameraImage image = this.latest;
        if (image != null) {
          image.close();
          this.latest = null;
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
