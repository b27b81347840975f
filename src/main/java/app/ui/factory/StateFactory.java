/*
 * A no-argument function object that supplies SharedState.INSTANCE. Zero and One are ready-made
 * instances for indices 0 and 1, created once when the class loads.
 */
package app.ui.factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import state.SharedState;

public final class StateFactory extends Lambda<Object> implements Function0<Object> {
    public static final StateFactory Zero;
    public static final StateFactory One;
    public final int index;

    static {
        Zero = new StateFactory(0);
        One = new StateFactory(1);
    }

    /**
     * Any int is accepted; values other than 0 take the default branch, which returns the same
     * instance.
     */
    public StateFactory(final int index) {
        super(0);
        this.index = index;
    }

    // Every index yields the same shared instance.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                switch (-1) {
                    case -1:
                        return SharedState.INSTANCE;
                    default:
                        return SharedState.INSTANCE;
                }
            default:
                switch (-1) {
                    case -1:
                        return SharedState.INSTANCE;
                    default:
                        return SharedState.INSTANCE;
                }
        }
    }
}
