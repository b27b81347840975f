package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shared lambda instance. */
@JvmField
val DEFAULT_CONFIG = rg2(3, null, 4)

/**
 * Renders on the [RenderPass.Main] pass and updates every item. Renders
 * again for as long as any item is still dirty.
 */
suspend fun runUntilSettled(
    session: RenderSession
) {
    // The loop can run forever: it ends only after an update pass leaves no item dirty, and it
    // renders again otherwise.
    var result = session.render(RenderPass.Main)
    while (true) {
        // Items are updated before the dirty check, so a result that needs one update to settle
        // does not cost an extra render.
        result.items.forEach { it.update() }
        if (result.items.none { it.dirty }) return
        result = session.render(RenderPass.Main)
    }
}

/**
 * Renders until [isSettled] accepts the result and returns its first item.
 */
suspend fun awaitResult(
    session: RenderSession,
    includeOutboundFinished: Boolean = true,
    config: RenderPass = RenderPass.Main
): ItemState {
    while (true) {
        val result = session.render(config)
        if (isSettled(result, includeOutboundFinished, false) && result.items.isNotEmpty()) {
            // An empty item list is rendered again. An empty list passes the all-item check
            // whenever the phase check does not reject it first.
            return result.items[0]
        }
    }
}

/**
 * Renders until [isSettled] accepts the result, with the phase check turned on,
 * and returns its first item.
 */
suspend fun awaitFirstResult(
    session: RenderSession,
    config: RenderPass
): ItemState {
    while (true) {
        val result = session.render(config)
        if (isSettled(result, false, true) && result.items.isNotEmpty()) return result.items[0]
    }
}

/**
 * Returns whether every item of [result] passes the check. With
 * [treatFinishedHiddenAsSettled], a result whose items are all in phase 2 and
 * whose state flags have none of the bits 0x21 set is never settled.
 */
fun isSettled(
    result: RenderResult,
    includeOutboundFinished: Boolean,
    treatFinishedHiddenAsSettled: Boolean
): Boolean {
    // The phase rule is checked before the per-item test and overrides it. An empty item list also
    // counts as "all in phase 2" here.
    if (treatFinishedHiddenAsSettled &&
        result.items.all { it.phase == 2 } &&
        (result.stateFlags and 0x21) == 0
    ) {
        return false
    }
    return result.items.all { item ->
        if (includeOutboundFinished) {
            // An item passes only when it is dirty, not finished and not hidden.
            !(item.isFinished || item.hidden || !item.dirty)
        } else {
            RenderUtils.becameDirty(item)
        }
    }
}

/**
 * Starts a coroutine in this scope that runs at once in the caller's thread
 * until its first suspension.
 */
fun CoroutineScope.launchUndispatched(
    source: EventSource,
    callback: EventCallback
): Job = launch(
    start = CoroutineStart.UNDISPATCHED,
    block = mb5(source, callback, null, 17)
)

/**
 * Runs a block on [config] within the session's timeout. Returns
 * [TimedOutResult] when the timeout is hit, otherwise the value the block left
 * in the holder ([PendingResult] if it set none).
 */
suspend fun awaitWithTimeout(
    session: RenderSession,
    config: RenderPass
): Any {
    val holder = g07()
    // Preset so that a block that stores nothing still yields a defined value.
    holder.a = PendingResult
    try {
        session.runWithTimeout(session.clock().nowMillis(), ab3(config, holder, null, 4))
    } catch (it: RenderTimeoutException) {
        // Whatever the block stored before the timeout is dropped.
        return TimedOutResult
    }
    return holder.a
}

/**
 * Renders until all items are stable and returns the first one. Returns null
 * once an item is finished or out of bounds, or an item is finished on the
 * [RenderPass.Final] pass.
 */
suspend fun awaitStable(
    session: RenderSession,
    config: RenderPass
): ItemState? {
    var result = session.render(config)
    while (true) {
        val allStable = result.items.all { RenderUtils.isStable(it) }
        // Stability is tested first, so a stable result is returned even if an item is also
        // finished.
        if (allStable) return result.items.firstOrNull()
        val anyFinished =
            result.items.any { item ->
                item.isFinished ||
                    RenderUtils.isOutOfBounds(item, session.config.flags, session.padding())
            }
        if (anyFinished) return null
        // An extra render on the final pass is made between each check and the next render of the
        // requested pass. The loop can run forever if no item ever becomes stable, finished or out
        // of bounds.
        val preFinal = session.render(RenderPass.Final)
        if (preFinal.items.any { it.isFinished }) return null
        result = session.render(config)
    }
}
