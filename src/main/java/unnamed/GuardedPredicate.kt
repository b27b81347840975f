package unnamed

/**
 * Collector that hands [next] and each value to [predicate];
 * it throws when the [predicate] returns false.
 */
internal class GuardedPredicate(
    val predicate: ThreeArgFunction,
    val next: Collector
) : Collector {

    override suspend fun evaluate(candidate: Any?) {
        // next goes in as the first argument and candidate as the second.
        val success = predicate.invoke(next, candidate)
        if (!success) {
            throw GuardFailedException(this)
        }
    }
}
