/*
 * Lists nine face-detection outcomes, with Other as the catch-all.
 */
package unnamed;

public enum FaceQualityIssue {
    FaceNotCentered,
    FaceTooClose,
    FaceTooFar,
    MultipleFaces,
    IncompleteFace,
    FaceNotFound,
    IncorrectPose,
    FaceDetectionUnsupported,
    Other,
}
