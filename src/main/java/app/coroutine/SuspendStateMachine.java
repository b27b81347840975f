/*
 * Saves the state of one suspended collectDiagnostics call between resumptions: two step arrays, a
 * tag, an index and labelBits. When resumed, invokeSuspend records the delivered value in data,
 * sets the top bit of labelBits and calls collectDiagnostics again with this same object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pj.g_2;

// Continuation state machine for the suspending DiagnosticLogCollector.collectDiagnostics call.
public final class SuspendStateMachine extends ContinuationImpl {
    public Object data;
    public Object result;

    public int labelBits;
    public final DiagnosticLogCollector machine;

    public g_2[] stepsA;
    public g_2[] stepsB;
    public String tag;
    public int index;

    public SuspendStateMachine(DiagnosticLogCollector machine, Continuation continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.labelBits |= 0x80000000;

        return this.machine.collectDiagnostics(this);
    }
}
