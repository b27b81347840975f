/*
 * Calls s.d_2.b with the storage's animatable cast to s.d_2, the target and the spec.
 */
package animation

class SnapAnimationJob(
    private val storage: LogoStorage,
    private val target: Float,
    private val spec: s.n_2
) {
    suspend operator fun invoke() {
        s.d_2.b(storage.animatable as s.d_2, target, spec)
    }
}
