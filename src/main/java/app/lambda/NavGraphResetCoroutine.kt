/*
 * Suspend callback that ignores its scope and resets the host's navigation graph.
 */
package app.lambda

class NavGraphResetCoroutine(
    val host: NavGraphHost
) : suspend (rm.e0) -> Unit {

    override suspend fun invoke(scope: rm.e0) {
        host.resetNavGraph()
    }
}
