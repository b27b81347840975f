/*
 * Builds a dispatcher and a SuspendInvoker from the stored client, items, key and two flags,
 * adding the caller's logger, cache and callback, then runs the invoker through
 * CoroutineUtils.runTracedInvoke and returns its result.
 */
package unnamed

internal class ActionSuspendLambda2(
    private val client: BluetoothGattClient,
    private val items: List<Any?>,
    private val key: String,
    private val primaryFlag: Boolean,
    private val secondaryFlag: Boolean
) {

    suspend operator fun invoke(
        logger: Logger4,
        cache: DeviceCache,
        callback: TrackingCallback
    ): Any? {
        val dispatcher = CoroutineDispatcher4(client, 1, callback)
        val invoker = SuspendInvoker(client, items, key, logger, cache, callback, primaryFlag, secondaryFlag, null)
        return CoroutineUtils.runTracedInvoke(dispatcher, invoker)
    }
}
