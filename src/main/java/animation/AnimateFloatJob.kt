/*
 * Suspends while the controller's value animatable runs linearly to 0 over 150 ms.
 */
package animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class AnimateFloatJob(
    private val controller: AnimationController
) {
    suspend operator fun invoke() {
        controller.valueAnimatable.animateTo(0f, tween(150, easing = LinearEasing))
    }
}
