/*
 * Keeps the suspended state of AlertService.process. result holds the resume value. On resume it
 * sets the high bit of label and calls process again with null and itself.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import alerts.AlertService;

public final class RegisterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AlertService alertService;

    public RegisterContinuation(AlertService alertService, Continuation continuation) {
        super(continuation);
        this.alertService = alertService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.alertService.process(null, this);
    }
}
