/*
 * Coroutine block that finishes a back-stack transition. It acts only when the transition's
 * current state equals the stored entry state, and either the navigation stack has no current
 * entry or the stored entry is item. Then it marks each pending entry complete and removes from
 * itemSet every key that differs from the current entry's id. create copies the captured fields
 * with a new continuation. invoke builds a fresh job and runs invokeSuspend straight away,
 * returning Unit.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StateCleanupJob extends SuspendableContinuation implements SuspendFunction2 {
    public final BackStackTransition store;
    public final NavViewModel owner;
    public final BackStackEntry item;
    public final ObjectFloatTable itemSet;
    public final StateFlow pendingItems;
    public final EntryStateScope scope;

    public StateCleanupJob(BackStackTransition store, NavViewModel owner, BackStackEntry item, ObjectFloatTable itemSet, StateFlow pendingItems, EntryStateScope scope, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
        this.item = item;
        this.itemSet = itemSet;
        this.pendingItems = pendingItems;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        StateFlow pendingItems = this.pendingItems;
        EntryStateScope scope = this.scope;
        return new StateCleanupJob(this.store, this.owner, this.item, this.itemSet, pendingItems, scope, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // create ignores its first argument, which only has to cast to Provider2.
        StateCleanupJob job = (StateCleanupJob) create((Provider2) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so all the work is done before invoke returns.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        BackStackTransition store = this.store;
        Object current = store.state.getCurrent();
        StateValue stateHolder = store.currentEntryState;
        if (Objects2.areEqual(current, ((MutableStateHolder) stateHolder).getValue()) && ((BackStackEntry) this.owner.navState.currentEntry.peek() == null || Objects2.areEqual(((MutableStateHolder) stateHolder).getValue(), this.item))) {
            for (BackStackEntry entry : (List<BackStackEntry>) this.pendingItems.getValue()) {
                this.scope.getState().markComplete(entry);
            }
            // Remove every entry whose key differs from the current entry's id.
            ObjectFloatTable set = this.itemSet;
            // Each metadata long packs eight one-byte control slots. The scan runs from word 0
            // through word length - 2.
            long[] ctrl = set.metadata;
            int last = ctrl.length - 2;
            if (last >= 0) {
                int index = 0;
                while (true) {
                    long bits = ctrl[index];
                    // The word is skipped only when each of its control bytes has the high bit set
                    // and the low bit clear. Such a word has no byte below 128, so no slot in it
                    // needs checking.
                    if ((~bits << 7 & bits & -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every word before the last and 7 for the last one. For
                        // example, with 3 metadata longs, last is 1, so word 0 scans 8 slots and
                        // word 1 scans 7.
                        int count = 8 - ((~(index - last)) >>> 31);
                        for (int j = 0; j < count; j++) {
                            // A control byte below 128 marks a slot that holds a key. Shifting by
                            // 8 moves the next slot's byte into the low position.
                            if ((bits & 255) < 128) {
                                int slot = (index << 3) + j;
                                Object key = set.keys[slot];
                                float value = set.values[slot];
                                // The current entry is read from the state holder on every slot,
                                // and only keys unequal to its id are removed.
                                if (!Objects2.areEqual((String) key, ((BackStackEntry) ((MutableStateHolder) stateHolder).getValue()).id)) {
                                    set.size--;
                                    long[] ctrl2 = set.metadata;
                                    int mask = set.capacity;
                                    int word = slot >> 3;
                                    int shift = (slot & 7) << 3;
                                    // The removed slot's control byte becomes 254. The same byte
                                    // is written into the slot's own word and into the word at
                                    // index ((slot - 7) & capacity) + (capacity & 7), then shifted
                                    // right by 3, so both copies stay the same. The key reference
                                    // is then cleared.
                                    ctrl2[(((slot - 7) & mask) + (mask & 7)) >> 3] = ctrl2[word] = (ctrl2[word] & ~(255L << shift)) | (254L << shift);
                                    set.keys[slot] = null;
                                }
                            }
                            bits >>= 8;
                        }
                        // Only the last word has a count other than 8, so this break ends the scan
                        // after the final word. The index check below covers words that were
                        // skipped.
                        if (count != 8) {
                            break;
                        }
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
