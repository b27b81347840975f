/*
 * Holds, for each registry, a queue, an item list, a listener and a flush task bound to this
 * instance, plus one thread-local handler slot shared by all instances.
 */
package unnamed;

import java.util.ArrayList;

public final class LocalRegistry {
    public static final ThreadLocal currentHandler = new ThreadLocal();

    public CompletionListener listener;
    public final SimpleQueue queue = new SimpleQueue(0);
    public final ArrayList items = new ArrayList();

    public final SwitchingRunnable flushTask = new SwitchingRunnable(this, 5);

    public boolean isRunning = false;
}
