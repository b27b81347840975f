/*
 * Describes pose progress in a selfie flow: the configured poses, the current and next pose, and
 * the pose lock.
 */
package com.jalrador.sdk2.inquiry.selfie;

import java.util.List;

import unnamed.CameraPosition;

public interface SelfieFlowState {

  boolean isPosing();

  List getPoses();

  PoseConfigs getPoseConfigs();

  CameraPosition getPose();

  PoseConfig getCurrentPoseConfig();

  CameraPosition getNextPose();

  boolean isPoseLocked();
}
