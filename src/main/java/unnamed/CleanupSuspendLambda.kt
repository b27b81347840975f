/*
 * Runs an endless loop bound to one Worker2. Each pass parks until the owner has work, then runs
 * one FrameTask over lists and packed sets that are created once and reused across passes. It then
 * takes and clears the owner's pending moves under the owner's lock. All access to owner state
 * goes through owner.lock, and when no work is waiting the suspended continuation is handed to the
 * owner so that the owner can resume the loop. The companion helpers drain pending inserts into a
 * list and empty the reusable collections; depending on the collection, the procedures they hold
 * are abandoned and discarded, or completed.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class CleanupSuspendLambda(val owner: Worker2) : suspend (CoroutineScope2, SuspendingHandler) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2, flowCollector: SuspendingHandler) {
        // These collections are allocated once per invoke and passed to every FrameTask. Whatever
        // stays in them carries over from one pass to the next unless something clears it.
        val items: MutableList<Any?> = ArrayList()
        val observers: MutableList<Any?> = ArrayList()
        val removedItems: MutableList<Any?> = ArrayList()
        val activeEntries = PackedSet()
        val removedEntries = PackedSet()
        val pendingEntries = PackedSet()
        val pendingKeys: Set<Any?> = PackedSetView(pendingEntries)
        val completedEntries = PackedSet()

        while (true) {
            synchronized(owner.lock) {}

            // park until the owner reports work; the owner resumes the stored continuation
            if (!owner.hasWork()) {
                // hasWork is checked again under the lock. If work arrives between the first check
                // and the point where the continuation is stored, the loop resumes at once instead
                // of parking with no one to wake it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumeNow = synchronized(owner.lock) {
                        if (owner.hasWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    // Resuming happens outside the lock. A null here means the continuation was
                    // stored on the owner, and the owner must resume it.
                    resumeNow?.resumeWith(Result.success(Unit))
                }
            }

            // When shouldRun() is false, the pass goes back to the top without running a frame.
            if (!owner.shouldRun()) continue

            flowCollector.runFrame(
                FrameTask(
                    owner,
                    pendingEntries,
                    completedEntries,
                    items,
                    observers,
                    activeEntries,
                    removedItems,
                    removedEntries,
                    pendingKeys,
                ),
            )

            // Under the lock, this copies pendingMoves and then clears it, both maps of scopeMap,
            // and resolvedStates. It then pairs each moved reference with the state removed from
            // stateMap. stateMap is cleared afterwards, so entries not named by any move are
            // dropped. When there are no pending moves, nothing is cleared and EMPTY is returned.
            val movedStates = synchronized(owner.lock) {
                if (owner.pendingMoves.isNotEmpty()) {
                    val moves = BufferCopies.copyOf(owner.pendingMoves)
                    owner.pendingMoves.clear()
                    val scopeMap = owner.scopeMap
                    (scopeMap.keyMap as PackedCollection).clear()
                    (scopeMap.valueMap as PackedCollection).clear()
                    owner.resolvedStates.clear()
                    val buffer = ObjectBuffer(moves.size)
                    val content = moves.content
                    val size = moves.size
                    for (index in 0 until size) {
                        val reference = content[index] as ContentReference
                        val state = owner.stateMap.remove(reference)
                        buffer.add(EntryPair(reference, state))
                    }
                    owner.stateMap.clear()
                    buffer
                } else {
                    EmptyBuffers.EMPTY
                }
            }

            // the moved entries are only read back here
            val movedContent = movedStates.content
            val movedSize = movedStates.size
            for (index in 0 until movedSize) {
                val entry = movedContent[index] as EntryPair
                val reference = entry.first as ContentReference
                val state = entry.second as ContentState
            }
        }
    }

    companion object {
        @JvmStatic
        fun drainPending(list: MutableList<Any?>, worker: Worker2) {
            list.clear()
            synchronized(worker.lock) {
                val pendingInserts = worker.pendingInserts
                val size = pendingInserts.size
                for (index in 0 until size) {
                    list.add(pendingInserts[index] as ContentReference)
                }
                worker.pendingInserts.clear()
            }
        }

        @JvmStatic
        fun clearAll(
            owner: Worker2,
            items: MutableList<Any?>,
            observers: MutableList<Any?>,
            removedItems: MutableList<Any?>,
            active: PackedSet,
            removed: PackedSet,
            pending: PackedSet,
            completed: PackedSet,
        ) {
            // Everything here runs under owner.lock. Procedures in removedItems, active and
            // completed are abandoned and then discarded by the owner; those in removed are
            // completed instead. pending is only cleared, and items and observers are cleared
            // without visiting their contents.
            synchronized(owner.lock) {
                items.clear()
                observers.clear()
                val removedSize = removedItems.size
                for (index in 0 until removedSize) {
                    val procedure = removedItems[index] as TrackedProcedure
                    procedure.abandon()
                    owner.discard(procedure)
                }
                removedItems.clear()

                // walk the occupied slots of each packed set, eight slots per metadata word
                val activeElements = active.elements
                val activeMetadata = active.metadata
                // This is the index of the last metadata word that is read. Metadata of size 1
                // gives -1, and the walk is skipped entirely.
                val activeLast = activeMetadata.size - 2
                if (activeLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = activeMetadata[group]
                        // Skips any word in which every byte has its high bit set and its low bit
                        // clear. Within a word, only bytes below 0x80 are handled as occupied
                        // slots.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every word before the last one and 7 for the last.
                            // With group 0 and activeLast 2, (0-2).inv() is 1, which shifts to 0;
                            // with group 2, (0).inv() is -1, which shifts to 1.
                            val count = 8 - ((group - activeLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 0x80L) {
                                    // The element index is the word index times eight plus the
                                    // byte position; for example, word 2, byte 3 maps to element
                                    // 19.
                                    val procedure = activeElements[(group shl 3) + slot] as TrackedProcedure
                                    procedure.abandon()
                                    owner.discard(procedure)
                                }
                                slots = slots shr 8
                            }
                            // Fewer than eight slots are handled only for the last word, so the
                            // walk ends there.
                            if (count != 8) break
                        }
                        if (group == activeLast) break
                        group++
                    }
                }
                // The set is cleared only after every occupied element has been abandoned and
                // discarded.
                active.clear()

                val removedElements = removed.elements
                val removedMetadata = removed.metadata
                val removedLast = removedMetadata.size - 2
                if (removedLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = removedMetadata[group]
                        // This is the same walk as for active, but each element of removed is
                        // completed rather than abandoned, and owner.discard is not called for it.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - removedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 0x80L) {
                                    (removedElements[(group shl 3) + slot] as TrackedProcedure).complete()
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) break
                        }
                        if (group == removedLast) break
                        group++
                    }
                }
                removed.clear()
                // pending is cleared without visiting its elements.
                pending.clear()

                val completedElements = completed.elements
                val completedMetadata = completed.metadata
                val completedLast = completedMetadata.size - 2
                if (completedLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = completedMetadata[group]
                        // The same walk again for completed, which abandons and discards each
                        // element just as the walk over active does.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - completedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 0x80L) {
                                    val procedure = completedElements[(group shl 3) + slot] as TrackedProcedure
                                    procedure.abandon()
                                    owner.discard(procedure)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) break
                        }
                        if (group == completedLast) break
                        group++
                    }
                }
                completed.clear()
            }
        }
    }
}
