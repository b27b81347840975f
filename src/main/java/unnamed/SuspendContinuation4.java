/*
 * Continuation that keeps the flow passed to StateRecordFlows.collect, along with slots for a
 * saved collector, a saved flow, a result and a label.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {
    public Collector savedCollector;
    public StateRecord savedFlow;
    public Object result;
    public int label;

    public final StateRecord flow;

    public SuspendContinuation4(StateRecord flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set while its lower bits are kept. collect is then re-entered
        // with this same continuation and the result stored above.
        label |= Integer.MIN_VALUE;
        return StateRecordFlows.collect(flow, null, this);
    }
}
