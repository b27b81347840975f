/*
 * Runs one seek-animation step for a transition, with mode choosing the path. Mode 0 animates the
 * seek state toward the target. Any other mode ends running animations and snaps the state and
 * transition straight to the target. Both paths finish with onTransitionEnd.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class SliderAnimationJob(
    val mode: Int,
    val state: SeekState,
    val target: Any,
    val transition: SeekTransition,
) {
    suspend fun run() {
        when (mode) {
            0 -> coroutineScope { state.animateTo(target, transition) }
            else -> {
                state.endAnimations()
                val targetStateHolder = state.targetStateHolder
                // Long.MIN_VALUE marks that no frame time has been recorded yet.
                state.lastFrameTimeNanos = Long.MIN_VALUE
                state.updateFraction(0f)
                // Negative fractions tell the transition how to reset its animation.
                val resetFraction = when (target) {
                    state.currentStateHolder.value -> -4f
                    targetStateHolder.value -> -5f
                    else -> -3f
                }
                transition.updateTarget(target)
                transition.updatePlayTime(0L)
                targetStateHolder.value = target
                state.updateFraction(0f)
                state.updateCurrentState(target)
                transition.resetAnimationFraction(resetFraction)
                if (resetFraction == -3f) {
                    // Only a target that was neither current nor pending waits until it has been
                    // applied.
                    state.awaitTargetApplied()
                }
            }
        }
        transition.onTransitionEnd()
    }
}
