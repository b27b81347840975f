/*
 * Continuation frame for DataCollector.collect: resuming stores the result, sets the top bit of
 * label and calls collect again with the host, a null argument and this frame, which holds the
 * suspended collector and emitter.
 */
package unnamed;

import java.io.IOException;

public final class DataCollectorContinuation extends Continuation3 {

    public Object result;
    public final DataCollector host;
    public int label;
    public DataCollector collector;
    public DataEmitter emitter;

    public DataCollectorContinuation(DataCollector dataCollector, Continuation3 continuation) {
        super(continuation);
        this.host = dataCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataCollector.collect(this.host, null, this);
    }
}
