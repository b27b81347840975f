/*
 * Starts a scoped timeout-check job for a packed position, but only when the owner is enabled and
 * has a non-null source; otherwise nothing runs.
 */
package unnamed

class SampleCollector(
    private val owner: DeviceViewModel
) {

    suspend operator fun invoke(scope: Emitter, position: PackedOffset) {

        if (this.owner.enabled) {

            this.owner.source?.also { delay ->

                ScopeRunner.runScoped(

                    TimeoutCheckLambda(

                        scope,
                        position.packedValue,
                        delay,
                        owner,
                        null
                    )
                )
            }
        }
    }
}
