package animation

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The prepare and finish phases of the animation sequence, split by startSignal.
 */
class AnimationController(
    var sourceState: y0.c_2,
    val threshold: Float,
    val enabled: Boolean
) {
    var pendingValue: Float? = null

    var lastValue: Float? = null

    var targetState: y0.c_2? = null

    val valueAnimatable: s.d_2 = s.e_2.a()
    val offsetAnimatable: s.d_2 = s.e_2.a()
    val scaleAnimatable: s.d_2 = s.e_2.a()

    // Awaited between the two animation phases
    val startSignal = CompletableDeferred<Unit>()

    val runningState = mutableStateOf(false)

    val visibleState = mutableStateOf(false)

    /**
     * Each coroutineScope also waits for its launched offset animation, so a phase ends only when
     * both animations have returned.
     */
    suspend fun animateSequence() {
        coroutineScope { prepareAnimation() }
        runningState.value = true
        // Suspends until startSignal is completed elsewhere.
        startSignal.await()
        coroutineScope { finishAnimation() }
    }

    private suspend fun CoroutineScope.prepareAnimation() {
        // When disabled, this only hides and skips the entry animations; the sequence still waits
        // on startSignal.
        if (!enabled) {
            visibleState.value = false
            return
        }

        visibleState.value = true

        launch {
            s.d_2.b(offsetAnimatable, 1f, s.e_2.k(250, s.a0_2.d))
        }
        s.d_2.b(scaleAnimatable, 1f, s.e_2.k(100, s.a0_2.d))
    }

    private suspend fun CoroutineScope.finishAnimation() {
        launch {
            s.d_2.b(offsetAnimatable, 0f, s.e_2.k(250, s.a0_2.d))
        }
        s.d_2.b(scaleAnimatable, 0.75f, s.e_2.k(200, s.a0_2.d))
        // These flags change once the scale call returns, which can be before the launched offset
        // animation has finished.
        visibleState.value = false
        runningState.value = false
    }

}
