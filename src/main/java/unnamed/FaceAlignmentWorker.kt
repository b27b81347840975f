/*
 * Scores how closely a face detection fits a requested camera position, and runs as a stream
 * worker. computeScore gives 0 to any detection whose kind is not 1, then picks a formula by the
 * position's ordinal. Two instances count as the same task, or one replaces the other, exactly
 * when both mode and mirrored match. run takes the provider's stream and hands it to the default
 * dispatcher.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.min

class FaceAlignmentWorker(val provider: ValueProvider, val mode: CameraPosition, val mirrored: Boolean, val config: AlignmentConfig) : Worker<FaceAlignmentOutput>, TaskHandle {
    var score = 0

    companion object {
        @JvmStatic
        fun computeScore(worker: FaceAlignmentWorker, detection: FaceDetectionResult, position: CameraPosition): Float {
            val kind = detection.kind
            val angle = detection.angle
            val faceDetected = detection.hasFace
            val isBlurry = detection.isBlurry
            val isCut = detection.isClipped
            return if (kind == 1) {
                when (position.ordinal) {
                    0 -> {
                        val notCut = if (isCut || isBlurry) false else true

                        // Angles within ±10 of zero give a negative value that clamps to 0. Angle
                        // 55 gives (55-10)/90 = 0.5 and adds 0.25, so a clear frame with a face
                        // scores 0.33+0.17+0.25 = 0.75. Magnitudes of 100 or more clamp to 1, for
                        // a total of 1.0.
                        val absoluteToCenter = (abs(angle) - 10.0f) / (90.0f)
                        val includedIn0To1 = MathUtils.clamp(absoluteToCenter, 0.0f, 1.0f)

                        (if (notCut) 0.33f else 0.0f) + (if (faceDetected) 0.17f else 0.0f) + (if (includedIn0To1 > 0.0f) includedIn0To1 * 0.5f else 0.0f)

                    }
                    1 -> {
                        if (isCut || isBlurry || !faceDetected) {
                            0.0f
                        } else {
                            // Peaks at 1 when the angle is 15 and falls linearly to 0 at angles 0
                            // and 30. Angle 7.5 gives 1 - 0.5 = 0.5, and anything beyond those
                            // bounds stays at 0.
                            1.0f - min(abs(((15.0f) - (angle)) / (15.0f)), (1.0f))
                        }
                    }
                    2 -> {
                        if (isCut || isBlurry || !faceDetected) {
                            0.0f
                        } else {
                            // Mirrors the previous case around -15. Angle -15 gives 1, angle -7.5
                            // gives 0.5, and angle 0 or -30 gives 0.
                            1.0f - min(abs(((-15.0f) - (angle)) / (-15.0f)), (1.0f))
                        }
                    }
                    else -> {
                        // Only ordinals 0 to 2 are scored. If the assertion lets execution
                        // continue, the result is 0.
                        Assertions.unreachable()
                        0.0f
                    }
                }
            } else {
                0.0f
            }
        }
    }

    override fun shouldReplace(other: Worker<*>): Boolean {
        return if (other is FaceAlignmentWorker && other.mode == mode) {
            other.mirrored == mirrored
        } else false
    }

    override fun sameAs(other: TaskHandle): Boolean {
        if (other is FaceAlignmentWorker && other.mode == mode) {
            if (other.mirrored == mirrored) {
                return true
            }
        }
        return false
    }

    override fun run(): ValueStream {
        // The cast throws if the provider yields anything other than a ValueStream.
        val args = provider.get() as ValueStream
        val source = StreamClosure(args, 3)
        return StreamUtils.onDispatcher(WorkerClosure(source, this, 6), DefaultContext.instance)
    }
}
