/*
 * Holds a handler, a listener and a key, whose meaning depends on which constructor ran; listener
 * and key are volatile, so writes to them are visible across threads.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class ListenerHolder {
    public final Object handler;

    public volatile Object listener;

    public volatile Object listenerKey;

    public ListenerHolder(Looper looper, Object listener) {
        this.handler = new SerialOrMainExecutor(looper);
        Asserts.checkNotNull(listener, "Listener must not be null");
        this.listener = listener;
        Asserts.checkKey("DataListener");
        this.listenerKey = new ListenerKey(listener, "DataListener");
    }

    public ListenerHolder(Registrar registrar) {
        KeyValueStore keyValueStore = new KeyValueStore();
        ValueBox valueBox = new ValueBox(2);
        this.listenerKey = keyValueStore;
        this.handler = new ArrayList<>();
        this.listener = valueBox;
        // Registration happens last, so the registered object sees all three fields already set.
        registrar.register(new ListenerRegistration(this));
    }

    /**
     * Only handler is set here; listener and listenerKey stay null.
     */
    public ListenerHolder(CallbackHandler handler) {
        this.handler = handler;
    }
}
