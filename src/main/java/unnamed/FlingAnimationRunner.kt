/*
 * Moves the value held in animatable toward target in steps of at most threshold, reporting each
 * offset to flinger. The loop repeats only while continueFling is true. Only the step callback or
 * awaitAndCheckFling sets it, so the loop ends once neither asks for another pass.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingAnimationRunner(
  private val target: Ref.FloatRef,
  private val animatable: Ref.ObjectRef<vq>,
  private val velocityRef: Ref.ObjectRef<FlingState>,
  private val threshold: Float,
  private val flinger: Flinger,
  private val durationScale: Float,
  private val clock: FlingClock,
) : suspend (yk7) -> Unit {

  override suspend fun invoke(scope: yk7) {
    val continueFling = Ref.BooleanRef()
    continueFling.element = true

    while (continueFling.element) {
      // The flag is cleared at the start of each pass, so unless captureStep or awaitAndCheckFling
      // sets it again, this pass is the last.
      continueFling.element = false
      val leftDistance = target.element - ((animatable.element.b as h68).value as Number).toFloat()
      // Example: target 100, value 40, threshold 25 gives leftDistance 60, so the value jumps by
      // 25 to 65 before the animation toward 100 starts.
      if (!velocityRef.element.skipAnimation && !(Math.abs(leftDistance) < threshold)) {
        // Move by at most one threshold step, then animate toward the target
        val fling = Math.signum(leftDistance) * threshold
        flinger.estimateFlingOffset(scope, fling)
        val current = animatable.element
        animatable.element = c6b.b(current, ((current.b as h68).value as Number).toFloat() + fling, 0.0f, 30)
        val duration = sa5.c(Math.abs(target.element - ((animatable.element.b as h68).value as Number).toFloat()) / durationScale)
          .coerceAtMost(100)
        val captureStep = CaptureStepLambda(flinger, velocityRef, target, clock, continueFling, 7)
        val startOffset = Ref.FloatRef()
        startOffset.element = ((animatable.element.b as h68).value as Number).toFloat()
        f6b.d(
          animatable.element,
          target.element,
          b6b.c(duration, 0, sm2.d, 2),
          true,
          FlingFrameLambda(startOffset, flinger, scope, captureStep, 15)
        )
        if (!continueFling.element) {
          continueFling.element =
            flinger.awaitAndCheckFling(velocityRef, target, clock, animatable, 50L - duration)
        }
      } else {
        // When skipAnimation is set or the gap is under threshold, the whole remaining distance is
        // reported in one call, followed by the full 50 wait.
        flinger.estimateFlingOffset(scope, leftDistance)
        continueFling.element =
          flinger.awaitAndCheckFling(velocityRef, target, clock, animatable, 50L)
      }
    }
  }
}
