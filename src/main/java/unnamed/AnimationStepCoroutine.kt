/*
 * Wraps one fixed animation step as a suspend function of a CoroutineScope, the same shape as a
 * coroutine launch block, and each call animates a single track with a tween.
 */
package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animates one track of [animations]; [variant] picks the track, target value, duration and easing.
class AnimationStepCoroutine(
    val animations: StepAnimations,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0, 1 and 2 run the first, second and third tracks forward to 1f; any other
        // value, e.g. 3 or -1, plays the first track back to 0f over 150 ms.
        when (variant) {
            0 -> animations.first.animateTo(
                targetValue = 1f,
                animationSpec = tween(75, easing = sm2.d)
            )
            1 -> animations.second.animateTo(
                targetValue = 1f,
                animationSpec = tween(225, easing = sm2.a)
            )
            2 -> animations.third.animateTo(
                targetValue = 1f,
                animationSpec = tween(225, easing = sm2.d)
            )
            else -> animations.first.animateTo(
                targetValue = 0f,
                animationSpec = tween(150, easing = sm2.d)
            )
        }
    }
}
