/*
 * Extends the selfie pose state with camera facing, timing, countdown and camera properties.
 */
package com.jalrador.sdk2.inquiry.selfie;

import com.jalrador.sdk2.camera.CameraProperties;

public interface SelfieCameraState extends SelfieFlowState {

  long getElapsedTime();

  boolean isFrontCamera();

  CameraProperties getCameraProperties();

  long getCountdownMillis();
}
