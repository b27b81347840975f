package unnamed

/**
 * Helpers for creating shared flows, awaiting ready items and buffering flows.
 */
object SharedFlowFactory {
    val noValue = Sentinel("NO_VALUE", 2)

    /**
     * Creates a shared flow with the given configuration. A buffer capacity that overflows
     * is clamped to [Int.MAX_VALUE].
     */
    fun <T : Any> createSharedFlow(
        replay: Int = 0,
        extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): FlowCollector<T> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // A non-SUSPEND overflow strategy needs at least one buffered slot to act on.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }

        val bufferCapacity0 = replay + extraBufferCapacity

        // The sum can wrap negative: replay Int.MAX_VALUE plus extraBufferCapacity 1 overflows, so
        // it is clamped.
        val bufferCapacity = if (bufferCapacity0 < 0) {
            Int.MAX_VALUE
        } else {
            bufferCapacity0
        }

        return FlowCollector<T>(
            replay, bufferCapacity,
            onBufferOverflow
        )
    }

    /**
     * Renders the [session] on the main pass until a result with any of the flags 0x42 set has
     * only items that are resolved, not loading and not visible, then returns its first item.
     */
    suspend fun awaitAllReady(session: RenderSession): Item? {
        // Renders again with no pause until the condition holds, so it returns only from inside
        // the loop.
        while (true) {
            val result = session.render(RenderPass.Main)

            // Any one of the bits in 0x42 is enough.
            val allVisible = (result.flags and 0x42) != 0

            if (allVisible) {
                val foundReady = result.items.all { item ->
                    !item.isLoading() && !item.isVisible && item.isResolved
                }
                if (foundReady) return result.items.firstOrNull()
            }
        }
    }

    /**
     * Stores [value] at [index] wrapped by the array size, which must be a power of two.
     */
    operator fun Array<Any?>.set(
        index: Long,
        value: Any?
    ) {
        // Masking wraps the index: size 8, index 13 gives 13 and 7 = 5.
        this[(index and (size - 1L)).toInt()] = value
    }

    fun <T : Any> createBufferedFlow(
        flow: MutableSharedFlowBase<T>,
        transform: SuspendFunction,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow2<T> = when {
        // avoid extra buffering for the default capacities with suspending overflow
        (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND -> {
            // Capacity 0 or -3 with SUSPEND returns the flow itself, with no channel added.
            flow
        }

        // additionally buffer otherwise
        else -> {
            // Any other capacity or strategy is buffered through a channel.
            ChannelFlowOperator(capacity, onBufferOverflow, transform, flow)
        }
    }
}
