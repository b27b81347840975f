/*
 * Polls a render session's items by key, re-running the session on a pass until the tracked item
 * settles or no item is ready. When the tracked item disappears or settles, the polling loops
 * switch to the first ready item. findMatchingEntry instead waits in a timed task and falls back
 * to the starting item on timeout. scaleFor shrinks the density scale for mode 2.
 */
package unnamed

object TransactionPoller {

    // Scale factor applied when the item mode is 2.
    @JvmField
    val REDUCED_SCALE_RATIO: Float = 0.125f / 18.0f

    /**
     * Returns true if any poll produced a specified tracker distance, meaning the item moved.
     * Returns false when the session is stopped.
     */
    suspend fun awaitSettlement(
        session: RenderSession,
        item: ItemState,
        pass: ci6,
    ): Boolean {
        if (RenderGuards.isStopped(session)) return false

        val key = KeyHolder().apply { value = item.key }
        val scale = scaleFor(session.density(), item.mode)
        val tracker = z71(null)

        var moved = false

        var result = session.runOn(pass)
        while (true) {
            val items = result.items
            val tracked = items.firstOrNull { it.key == key.value }

            // A missing or settled item hands tracking to the first ready item; if none is ready,
            // polling ends.
            if (tracked == null || RenderUtils.isSettled(tracked)) {
                val next = items.firstOrNull { it.ready } ?: return moved
                key.value = next.key
            } else {
                val state = tracker.distanceTo(tracked, scale)
                // A packed pair of float NaNs marks an unspecified result.
                if (state and 0x7fffffff_7fffffffL != 0x7fc00000_7fc00000L) moved = true
            }

            // Ends polling once nothing is ready, even right after switching keys.
            if (items.none { it.ready }) return moved
            result = session.runOn(pass)
        }
    }

    suspend fun awaitFirstAvailable(
        session: RenderSession,
        key: Long,
    ): ItemState? {
        // Bails out unless the key's entry in the current frame exists and is ready.
        if (hasNoReadyEntry(session.frame.result, key)) return null

        val flag = KeyHolder().apply { value = key }
        while (true) {
            val items = session.runOn(ci6.Main).items
            val item = items.firstOrNull { it.key == flag.value }

            if (item == null) {
                return null
            } else if (RenderUtils.isSettled(item)) {
                val next = items.firstOrNull { it.ready } ?: return item.takeUnless { it.isDiscarded() }
                flag.value = next.key
            } else if (RenderUtils.measure(item, true) != 0L) {
                return item.takeUnless { it.isDiscarded() }
            }
        }
    }

    suspend fun findMatchingEntry(
        session: RenderSession,
        key: Long,
    ): ItemState? {
        if (hasNoReadyEntry(session.frame.result, key)) return null
        val itemState = session.frame.result.items.firstOrNull { it.key == key } ?: return null
        val latest = ErrorHolder()
        val current = ErrorHolder().apply { value = itemState }
        val timeout = session.density().timeout()
        val completed = PollingFlag()
        try {
            session.withTimeout(timeout, SettleWatchTask(completed, current, latest, null))
        } catch (e: WaitTimeoutException) {
            // On timeout, prefers the latest item the task recorded and falls back to the starting
            // item.
            return latest.value ?: itemState
        }

        // Returns null when the wait finished without the task marking completion.
        return if (completed.done) latest.value ?: itemState
        else null
    }

    suspend fun collectUntilSettled(
        session: RenderSession,
        key: Long,
        collector: (ItemState) -> Unit,
    ): Boolean {
        var item = awaitFirstAvailable(session, key) ?: return false

        while (true) {
            // The collector never receives a settled item; reaching one reports success.
            if (RenderUtils.isSettled(item)) return true

            collector(item)

            item = awaitFirstAvailable(session, item.key) ?: return false
        }
    }

    fun hasNoReadyEntry(result: RenderResult, key: Long): Boolean {
        val item = result.items.firstOrNull { it.key == key }
        // True when the key is absent or its item is not ready.
        return !(item != null && item.ready)
    }

    fun scaleFor(
        density: DensityInfo,
        mode: Int,
    ): Float {
        val baseScale = density.scale()
        return when (mode) {
            // Example: base scale 2.0 gives 2.0 × 0.125 / 18 ≈ 0.0139.
            2 -> {
                baseScale * REDUCED_SCALE_RATIO
            }

            else -> baseScale
        }
    }
}
