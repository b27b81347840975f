package app.alerts;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AlertRepository repository;

    public RouteContinuation(AlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so fetchAlertResult resumes from this continuation; its argument is
        // null on resume.
        this.label |= Integer.MIN_VALUE;
        return AlertRepository.fetchAlertResult(this.repository, null, this);
    }
}
