package unnamed

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DisplayText(viewModel: CaptureVM) {
    // Starts empty, so FeedbackText shows an empty message until feedbackState first emits.
    val feedback = remember { mutableStateOf("") }

    // Keyed on viewModel, so a new view model restarts collection. collectLatest cancels an
    // unfinished update when a newer value arrives.
    LaunchedEffect(viewModel) {
        viewModel.feedbackState
            .collectLatest {
                feedback.value = it
            }
    }

    val feedbackMessage = feedback.value
    FeedbackText(null, feedbackMessage)
}

/**
 * Runs a decay animation on [animationState], applying each step through [scrollScope].
 *
 * @return the offset left over from [targetOffset] together with the animation state
 */
suspend fun animateValue(
    scrollScope: ScrollScope,
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decaySpec: DecayAnimationSpec<Float>,
    onStep: (Float) -> Unit,
): AnimationResult<Float, AnimationVector1D> {
    // Offset applied so far, updated by the step block.
    val consumedOffset = Ref.FloatRef()
    // Sequential only when the state still has a non-zero velocity.
    animationState.animateDecay(
        decaySpec,
        sequentialAnimation = animationState.velocity != 0f,
        block = AnimationStepBlock(targetOffset, consumedOffset, scrollScope, onStep, 0),
    )
    // Example: target 100 with 60 consumed leaves 40.
    return AnimationResult(targetOffset - consumedOffset.element, animationState)
}

/**
 * Animates [animationState] towards [targetOffset], applying each step through [scrollScope].
 *
 * @return the offset left over from [targetOffset] together with a copy of the animation state
 * whose velocity is clamped to the initial velocity
 */
suspend fun animateToTarget(
    scrollScope: ScrollScope,
    targetOffset: Float,
    stepBound: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onStep: (Float) -> Unit,
): AnimationResult<Float, AnimationVector1D> {
    // Offset applied so far, updated by the step block.
    val consumedOffset = Ref.FloatRef()
    val initialVelocity = animationState.velocity
    animationState.animateTo(
        targetOffset,
        animationSpec = animationSpec,
        sequentialAnimation = animationState.velocity != 0f,
        block = AnimationStepBlock(stepBound, consumedOffset, scrollScope, onStep, 1),
    )
    // Example: initial velocity 300 and final 450 gives 300. An initial velocity of 0 always gives
    // 0.
    val finalVelocity = clampToLimit(animationState.velocity, initialVelocity)
    return AnimationResult(
        targetOffset - consumedOffset.element,
        animationState.copy(velocity = finalVelocity),
    )
}

/**
 * Scrolls by [delta], reports the consumed amount and cancels the animation when the scroll
 * was cancelled or could not consume the whole delta.
 */
fun updateWithClamp(
    animationScope: AnimationScope<Float, AnimationVector1D>,
    scrollScope: ScrollScope,
    onStep: (Float) -> Unit,
    delta: Float,
) {
    // A cancelled scroll counts as nothing consumed and stops the animation.
    val consumed = try {
        scrollScope.scrollBy(delta)
    } catch (e: CancellationException) {
        animationScope.cancelAnimation()
        0f
    }
    onStep(consumed)
    // Stops once more than half a unit is left unconsumed. Example: delta 10 with 9.4 consumed
    // leaves 0.6, so the animation is cancelled.
    if (abs(delta - consumed) > 0.5f) {
        animationScope.cancelAnimation()
    }
}

/**
 * Clamps [value] so it does not go past [limit] in the direction of [limit]'s sign.
 */
fun clampToLimit(value: Float, limit: Float): Float {
    // A zero limit maps every value to 0.
    if (limit == 0f) {
        return 0f
    }
    // Only overshoot in the limit's direction is clamped. Example: with limit -5, -8 becomes -5
    // and 3 stays 3.
    return if (if (limit > 0f) value > limit else value < limit) {
        limit
    } else {
        value
    }
}
