/*
 * Store task that acts only when the repository has a current entry. It creates a session from its
 * stored label, key, source and two values, and adds it inside a batch. After the batch it
 * notifies every registered listener.
 */
package unnamed;

import java.util.HashSet;

public final class SessionTask2 implements StoreTask {
    public final SessionStore repository;
    public final String label;
    public final String key;
    public final SessionSource source;
    public final SessionValue primary;
    public final SessionValue secondary;

    public SessionTask2(SessionStore repository, String label, String key, SessionSource source, SessionValue primary, SessionValue secondary) {
        this.repository = repository;
        this.label = label;
        this.key = key;
        this.source = source;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run(TaskContext context) {
        SessionStore repo = this.repository;
        // With no current entry the task does nothing, and no listener is notified either.
        if (repo.current() != null) {
            // Creation and insertion sit between beginBatch and endBatch, and listeners are
            // notified only after the batch is closed.
            repo.beginBatch();
            repo.addSession(repo.createSession(this.label, this.key, this.source, this.primary, this.secondary));
            repo.endBatch();
            ListenerRegistry registry = repo.listenerRegistry;
            registry.getClass();
            // The thread check runs before the listener set is read, so iteration happens only on
            // a thread it accepts.
            MainThread.check();
            HashSet<RegistryListener> set = (HashSet<RegistryListener>) registry.listeners;
            for (RegistryListener listener : set) {
                registry.notifyListener(listener);
            }
        }
    }
}
