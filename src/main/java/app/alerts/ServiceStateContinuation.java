/*
 * Keeps the resumed value and step label that AlertService.process needs when it continues after a
 * suspension.
 */
package app.alerts;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;
import services.AlertService;

public final class ServiceStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AlertService service;

    public ServiceStateContinuation(AlertService alertService, Continuation continuation) {
        super(continuation);
        this.service = alertService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label records the resumption before process is called again with a null
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.process(null, this);
    }
}
