/*
 * Holds the handler list for one pipeline phase, together with its config and an active flag that
 * starts true. The short constructor starts from a list built from a shared empty ArrayList, and
 * copyHandlersTo appends this phase's handlers to a caller's list in their stored order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HandlerPhase {
    public static final ArrayList EMPTY_LIST = new ArrayList();
    public final PhaseConfig config;
    public List handlers;
    public final PipelinePhase phase;
    public boolean active = true;

    public HandlerPhase(PipelinePhase phase, PhaseConfig config) {
        this(phase, config, SharedLists.toList(EMPTY_LIST));
        // The shared list must stay empty, since every phase starts from it.
        if (!EMPTY_LIST.isEmpty()) {
            Failures.illegalState("The shared empty array list has been modified");
            throw null;
        }
    }

    public HandlerPhase(PipelinePhase phase, PhaseConfig config, List handlers) {
        phase.getClass();
        config.getClass();
        handlers.getClass();
        this.phase = phase;
        this.config = config;
        this.handlers = handlers;
    }

    public final void copyHandlersTo(List list) {
        list.getClass();
        List from = this.handlers;
        if (list instanceof ArrayList) {
            int size = list.size();
            ((ArrayList) list).ensureCapacity(from.size() + size);
        }
        int i = 0;
        int size2 = from.size();
        // The size is read once, so handlers added to this list during the copy are not copied.
        while (i < size2) {
            list.add(from.get(i));
            i++;
        }
    }

    @Override
    public final String toString() {
        // Example: a phase named Setup holding three handlers prints Phase `Setup`, 3 handlers.
        return "Phase `" + this.phase.name + "`, " + this.handlers.size() + " handlers";
    }
}
