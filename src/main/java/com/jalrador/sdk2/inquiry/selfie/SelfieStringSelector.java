/*
 * Maps a face quality issue to one of the prompt strings in the input. The choice is made by enum
 * ordinal, so the mapping depends on the declaration order of the FaceQualityIssue and
 * CameraPosition constants.
 */
package com.jalrador.sdk2.inquiry.selfie;

import unnamed.Assertions;
import unnamed.CameraPosition;
import unnamed.FaceQualityIssue;

public abstract class SelfieStringSelector {
    /**
     * Picks the prompt string for a [FaceQualityIssue] and the current camera position,
     * or null when there is none.
     */
    public static final String textFor(
            final FaceQualityIssue faceQualityIssue,
            final SelfieWorkflow$Input.Strings faceDetectedPrompts,
            final CameraPosition currentCameraPosition) {
      faceQualityIssue.getClass();
      faceDetectedPrompts.getClass();
      
      final String centerPrompt = faceDetectedPrompts.centerPrompt;
      final String leftPrompt = faceDetectedPrompts.leftPrompt;
      final String rightPrompt = faceDetectedPrompts.rightPrompt;
      final String topPrompt = faceDetectedPrompts.topPrompt;
      final String bottomPosePrompt = faceDetectedPrompts.bottomPosePrompt;
      final String farPrompt = faceDetectedPrompts.farPrompt;

      // Checked for null even when the issue does not need the camera position.
      currentCameraPosition.getClass();
      // Ordinals 0, 5, 7 and 8 give the center prompt, and 1 to 4 give the left, right, top and
      // bottom prompts.
      switch (faceQualityIssue.ordinal()) {
    case 0:
        return centerPrompt;
    case 1:
        return leftPrompt;
    case 2:
        return rightPrompt;
    case 3:
        return topPrompt;
    case 4:
        return bottomPosePrompt;
    case 5:
        return centerPrompt;
    case 6:
        // Only issue ordinal 6 looks at the camera: position 0 yields the far prompt, and 1 or 2
        // yield null.
        switch (currentCameraPosition.ordinal()) {
            case 0:
                return farPrompt;
            case 1:
                return null;
            case 2:
                return null;
        }
        break;
    case 7:
    case 8:
        return centerPrompt;
    default:
        break;
      }
      // Reached for any unlisted issue ordinal, or for a camera ordinal above 2 under issue 6.
      Assertions.unreachable();
      return null;
   }
}
