/*
 * Each invoke builds a ScopedCollector from the sink and the receiver's resolver, then runs the
 * block on it.
 */
package unnamed

class ScopedCollectorLambda(
    private val block: suspend (ScopedCollector) -> Unit,
    private val flow: EventSink,
    // Every variant runs the same block.
    private val variant: Int,
) {
    suspend fun invoke(receiver: Provider2) {
        val collector = ScopedCollector(flow, receiver.resolver)
        block(collector)
    }
}
