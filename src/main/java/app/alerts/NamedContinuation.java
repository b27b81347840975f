package app.alerts;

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
        // Sets the sign bit so executeReply resumes using the repository and id saved here, not
        // its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.executeReply(null, null, this);
    }
}
