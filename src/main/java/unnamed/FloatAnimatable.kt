/*
 * Drives a float value to zero one frame at a time on the coroutine's frame clock. The running
 * flag rejects overlapping calls, and the start time, last value and flag are reset once a run
 * ends, whether it finishes or throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimatable(spec: MotionSpec) {
    val animationScope = spec.vectorize(VectorConverters.floatConverter)
    var startTime: Long = Long.MIN_VALUE
    var lastValue: FloatVector = ZERO
    var isRunning = false
    var value: Float = 0f

    suspend fun animateToZero(
        animation: FrameDeltaCallback,
        afterFrame: FrameEndCallback,
    ) {
        if (isRunning) {
            illegalState("animateToZero called while previous animation is running")
        }
        // The duration scale is taken from the coroutine context and defaults to 1 when the
        // context has no entry.
        val timeScale = coroutineContext[ScaleKeys.durationScale]?.scaleFactor ?: 1f
        isRunning = true
        try {
            // Looping continues until the value is within 0.01 of zero. For example, a value of
            // 0.005 skips the loop and goes straight to the snap below.
            while (abs(value) >= 0.01f) {
                val composite = CompositeAnimation(
                    this,
                    timeScale,
                    animation,
                )
                coroutineContext.frameClock.withFrame(composite)
                afterFrame.invoke()
                // A zero time scale finishes in a single frame
                if (timeScale == 0f) break
            }
            // Any value left over, such as 0.005, gets one more frame so the run ends exactly at
            // zero.
            if (abs(value) != 0f) {
                val snap = FinalFrame(
                    this,
                    0,
                    animation,
                )
                coroutineContext.frameClock.withFrame(snap)
                afterFrame.invoke()
            }
        } finally {
            startTime = Long.MIN_VALUE
            lastValue = ZERO
            isRunning = false
        }
    }

    companion object {
        @JvmField
        val ZERO = FloatVector(0f)
    }
}
