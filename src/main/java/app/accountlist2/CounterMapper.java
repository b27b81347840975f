/*
 * Combines a request count and an AlertCounts value into one PendingRequestCounts. invoke builds a
 * fresh instance holding both inputs and runs invokeSuspend at once, and that call returns its
 * result without suspending.
 */
package app.accountlist2;

import app.alerts.AlertCounts;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CounterMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int requestCount;
    public AlertCounts alertCounts;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int intValue = ((Number) o).intValue();
        AlertCounts counts = (AlertCounts) o1;
        Continuation continuation = (Continuation) o2;
        // A new instance per call keeps each pair of inputs apart; 3 is the arity passed to
        // SuspendLambda.
        CounterMapper counter = new CounterMapper(3, continuation);
        counter.requestCount = intValue;
        counter.alertCounts = counts;
        return counter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // If the resumed value is a failure result, it is rethrown before any counts are read.
        ResultKt.throwOnFailure(o);
        int requests = requestCount;
        AlertCounts counts = this.alertCounts;
        int deviceChangeAlerts = counts.deviceChangeAlerts;
        // The request count goes first, then the device-change alerts, then the password-reset
        // alerts.
        return new PendingRequestCounts(requests, deviceChangeAlerts, counts.passwordResetAlerts);
    }

    public CounterMapper(int i, Continuation continuation) {
        super(i, continuation);
    }
}
