/*
 * Runs a two-phase show and hide animation of offset and scale values, with a deferred signal
 * between the phases. animateSequence runs the first phase inside its own coroutineScope, which
 * waits for both the launched and the direct animations. It then sets runningState, awaits
 * startSignal and runs the closing phase. visibleState and runningState are Compose state, so
 * their readers recompose when they change. The deferred is created once, so after it completes,
 * later sequences pass straight through the wait.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AnimationController(
    var sourceState: androidx.compose.ui.geometry.Rect,
    val threshold: Float,
    val enabled: Boolean
) {
    var pendingValue: Float? = null

    var lastValue: Float? = null

    var targetState: androidx.compose.ui.geometry.Rect? = null

    val valueAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0f)
    val offsetAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0f)
    val scaleAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0f)

    // Awaited between the two animation phases
    val startSignal = CompletableDeferred<Unit>()

    val runningState = mutableStateOf(false)

    val visibleState = mutableStateOf(false)

    suspend fun animateSequence() {
        coroutineScope { prepareAnimation() }
        runningState.value = true
        startSignal.await()
        coroutineScope { finishAnimation() }
    }

    private suspend fun CoroutineScope.prepareAnimation() {
        // When disabled, no animation runs, but animateSequence still sets runningState and waits
        // on startSignal.
        if (!enabled) {
            visibleState.value = false
            return
        }

        visibleState.value = true

        // This run is launched so the 250 ms offset animation overlaps the 100 ms scale animation.
        launch {
            offsetAnimatable.animateTo(1f, tween(250, easing = LinearEasing))
        }
        scaleAnimatable.animateTo(1f, tween(100, easing = LinearEasing))
    }

    private suspend fun CoroutineScope.finishAnimation() {
        launch {
            offsetAnimatable.animateTo(0f, tween(250, easing = LinearEasing))
        }
        scaleAnimatable.animateTo(0.75f, tween(200, easing = LinearEasing))
        // Set after the 200 ms scale run, while the 250 ms offset run can still be going.
        visibleState.value = false
        runningState.value = false
    }

}
