package app.alerts;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public AlertRepository currentRepository;
    public String id;
    public Object result;
    public int label;
    public final AlertRepository repository;

    public NamedContinuation(AlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so executeReply resumes using the repository and id saved here, not
        // its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.executeReply(null, this, null);
    }
}
