/*
 * Saves only the resumed value and step label for SecurityAlertRepository.fetchAlertResult,
 * holding no other fields.
 */
package app.alerts;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SecurityAlertRepository repository;

    public RouteContinuation(SecurityAlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to flag resumption and re-enters fetchAlertResult with a null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAlertResult(null, this);
    }
}
