/*
 * A two-argument suspend block waits on the captured logos task and then logs "Sent account logos"
 * through the manager. create makes a fresh copy bound to a new continuation, and j runs that copy
 * at once.
 */
package app.wear;

import restore.b1_2;

import kotlin.coroutines.Continuation;

import rm.e0;

public final class SendAccountLogosAction extends vj.i_2 implements ak.n_2 {
    public final WearableManager manager;
    public final mc.i_2 $logos;

    public SendAccountLogosAction(WearableManager wearableManager, mc.i_2 task, Continuation continuation) {
        super(2, continuation);
        this.manager = wearableManager;
        this.$logos = task;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendAccountLogosAction(this.manager, this.$logos, continuation);
    }

    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        // The first argument is cast to e0 before it goes to create, so a call with any other type
        // fails with ClassCastException before any work starts.
        SendAccountLogosAction sendAccountLogosAction = (SendAccountLogosAction) create((e0) coroutineScope, (Continuation) continuation);
        pj.n_2 unit = kotlin.Unit.INSTANCE;
        // invokeSuspend runs straight through and its result is dropped; j returns Unit either
        // way.
        sendAccountLogosAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        xb.g_2.K($result);
        WearableManager manager = this.manager;
        // getClass() throws NullPointerException when wearableClient is null, so a missing client
        // stops the block before the wait.
        manager.wearableClient.getClass();
        // Waits up to 30 seconds for the logos to be delivered.
        b1_2.h(this.$logos, 30000L);
        // Reached only after the wait call returns normally.
        manager.logEvent("Sent account logos");
        return kotlin.Unit.INSTANCE;
    }
}
