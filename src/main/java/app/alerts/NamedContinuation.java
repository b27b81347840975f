package app.alerts;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public SecurityAlertRepository currentRepository;
    public String id;
    public Object result;
    public int label;
    public final SecurityAlertRepository repository;

    public NamedContinuation(SecurityAlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed. executeReply gets the id saved
        // here and a block that gives the resumed result (or throws its failure).
        this.label |= Integer.MIN_VALUE;
        return this.repository.executeReply(this.id, continuation -> { ResultKt.throwOnFailure(obj); return obj; }, this);
    }
}
