/*
 * Wraps one fetch as a suspend function value: invoking it runs owner.awaitFetch with the stored
 * arguments inside BluetoothGattClient.retryFetch, keyed by owner, index and request.
 */
package unnamed

class FetchCoroutine(
    val owner: BluetoothGattClient,
    val index: Int,
    val request: TrackingCallback,
    val items: List<*>,
    val name: String,
    val enabled: Boolean,
    val retryable: Boolean
) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? = BluetoothGattClient.retryFetch(owner, index, request) {
        owner.awaitFetch(items, name, enabled, retryable)
    }
}
