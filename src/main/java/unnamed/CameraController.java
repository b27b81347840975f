/*
 * Contract for a camera: start, stop and pause the preview, and focus, capture and switch cameras
 * as Kotlin suspend calls taking a Continuation, plus flash, properties, session state and preview
 * view.
 */
package unnamed;

import android.view.View;

import com.jalrador.sdk2.camera.CameraProperties;

import kotlin.coroutines.Continuation;

public interface CameraController {
  void destroy();
  Object requestFocus(Continuation continuation);
  Object takePicture(Continuation continuation);
  void setFlashEnabled(boolean flashEnabled);
  CameraProperties getProperties();
  void setPaused(boolean paused);
  AccountsState getSession();
  boolean isRunning();
  void stopPreview();
  Object switchCamera(Continuation invocation);
  View getPreviewView();
  void startPreview();
}
