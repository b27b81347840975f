package app.ui.support;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Reads and clears an AtomicBoolean flag; used as the shouldChange predicate of ObserverRegistry. */
public final class FlagConsumer extends Lambda<Object> implements Function0<Object> {
    public final AtomicBoolean flag;
    public final int kind;

    /**
     * Several instances may share one AtomicBoolean; each call to invoke on any of them clears it.
     */
    public FlagConsumer(AtomicBoolean atomicBoolean, int kind) {
        super(0);
        this.kind = kind;
        this.flag = atomicBoolean;
    }

    /** Returns true once after the flag was set, clearing it. */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Because each check clears the flag, only the first wrapper consulted after a new
                // value forwards it. Others sharing the predicate skip that value.
                return this.flag.compareAndSet(true, false);
            default:
                return this.flag.compareAndSet(true, false);
        }
    }
}
