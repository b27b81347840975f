package unnamed

/**
 * Emits every element received from [channel] to [collector]. When [consume] is set the channel
 * is cancelled once the loop ends, with the failure as cause if one occurred.
 */
object FlowCollectHelper {
    @JvmStatic
    suspend fun <T> collectChannel(
        collector: Collector<T>,
        channel: ElementChannel<T>,
        consume: Boolean,
    ) {
        // A collector that already failed rethrows its error instead of collecting.
        if (collector is FailedCollector) {
            throw collector.error
        }
        try {
            for (item in channel) {
                collector.emit(item)
            }
        } catch (e: Throwable) {
            // On failure the channel is cancelled with the error as its cause before rethrowing,
            // so whoever reads the cancellation sees why collection stopped.
            if (consume) channel.cancelConsumed(e)
            throw e
        }
        // Normal completion cancels with no cause.
        if (consume) channel.cancel(null)
    }
}
