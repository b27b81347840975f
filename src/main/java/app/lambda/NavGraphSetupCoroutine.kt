/*
 * Suspend callback that ignores its scope and sets up the host's navigation graph.
 */
package app.lambda

class NavGraphSetupCoroutine(
    val host: NavGraphHost
) : suspend (rm.e0) -> Unit {

    override suspend fun invoke(scope: rm.e0) {
        host.setupNavGraph()
    }
}
