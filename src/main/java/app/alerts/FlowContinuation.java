package app.alerts;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;
import flows.FlowEmitter;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AlertSource currentSource;
    public FlowEmitter collector;
    public DuoAccount account;
    public final AlertSource source;

    public FlowContinuation(AlertSource alertSource, Continuation continuation) {
        super(continuation);
        this.source = alertSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so emit resumes from this continuation's saved source, collector and
        // account instead of its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
