package animation

/**
 * Suspends until the call on the controller's valueAnimatable returns, targeting 0f.
 */
class AnimateFloatJob(
    private val controller: AnimationController
) {
    suspend operator fun invoke() {
        s.d_2.b(controller.valueAnimatable, 0f, s.e_2.k(150, s.a0_2.d))
    }
}
