/*
 * Runs one of three callback behaviours chosen by kind, and target means something different in
 * each. Kind 0 forwards the argument to target as a Callback2, kind 1 sends a StatusResult to
 * target as a StreamSink, and any other kind uses target as a String key into Registry.callbacks.
 * The no-argument constructor sets kind 0 and leaves target null, so target must be assigned
 * before accept is called.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher2 implements Callback2 {
    public final int kind;
    public Object target;

    public CallbackDispatcher2() {
        this.kind = 0;
    }

    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 0: {
                Callback2 cb = (Callback2) target;
                if (cb == null) {
                    throw new NullPointerException();
                }
                cb.accept(arg);
                break;
            }

            case 1: {
                StatusResult status = (StatusResult) arg;
                if (status == null) {
                    // A null status is replaced by a StatusResult built from this fixed code, so
                    // the sink always receives an object.
                    status = new StatusResult(0xFFFFFFFD);
                }
                ((StreamSink) target).emit(status);
                break;
            }

            default: {
                StatusResult status = (StatusResult) arg;
                ArrayList list;
                // The list is fetched and removed under Registry.lock, so only one caller gets it
                // and its callbacks fire once. They then run outside the lock in list order. If
                // the key has no list, nothing happens.
                synchronized (Registry.lock) {
                    list = (ArrayList) Registry.callbacks.get((String) target);
                    if (list == null) {
                        return;
                    }
                    Registry.callbacks.remove((String) target);
                }
                for (int i = 0; i < list.size(); i++) {
                    ((Callback2) list.get(i)).accept(status);
                }
                break;
            }
        }
    }
}
