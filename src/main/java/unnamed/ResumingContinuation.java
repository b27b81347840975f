/*
 * Holds the state of TelemetrySource.run across suspensions.
 */
package unnamed;

import java.io.Serializable;

public final class ResumingContinuation extends Continuation2 {
    public int index;
    public int length;
    public String key;
    public WearableStatusTracker savedState;
    public Serializable savedArgs;
    public int owner;
    public final TelemetrySource stateBits;
    public Pair[] entries;
    public Object result;

    public ResumingContinuation(TelemetrySource source, Continuation2 completion) {
        super(completion);
        this.stateBits = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed result is stored and the sign bit of owner is set before run is called again
        // with this same object.
        this.result = obj;
        this.owner |= Integer.MIN_VALUE;
        return this.stateBits.run(this);
    }
}
