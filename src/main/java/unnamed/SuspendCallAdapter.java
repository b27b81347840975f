/*
 * Adapts a service call for a method: kind 0 returns the caller's adapted call as it is. Any other
 * kind takes the suspending path: it enqueues the adapted pending call with a callback that
 * resumes a cancellable continuation, after registering a cancellation handler built around that
 * pending call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallAdapter extends aw3 {
    public final SuspendCaller caller;
    public final int kind;

    public SuspendCallAdapter(RetrofitBuilder retrofit, MethodAnnotations method,
                       ReturnTypeInfo returnType, SuspendCaller caller, int kind) {
        super(retrofit, method, returnType);
        this.kind = kind;
        this.caller = caller;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object a(ServiceCall serviceCall, Object[] args) {
        switch(kind) {
            case 0:
                return caller.adaptCall(serviceCall);

            default:
            // The default label shares case 1, so any unrecognised kind takes the suspending path.
            case 1:
                PendingCall pendingCall = (PendingCall) caller.adaptCall(serviceCall);
                // The continuation is always passed as the last argument.
                Continuation continuation = (Continuation) args[args.length - 1];

                try {
                    // Suspends until the call's callback resumes the continuation.
                    GattContinuation cancellable = new GattContinuation(1, h2c.b(continuation));
                    cancellable.prepareCancellation();
                    cancellable.onCancellation(new CancelHandler(pendingCall, 2));
                    pendingCall.enqueueCall(new ResponseCallback(cancellable));
                    return cancellable.awaitResult();
                } catch (Exception e) {
                    // A failure during setup is handed to the continuation through
                    // CoroutineExceptions.recover rather than thrown to the caller.
                    CoroutineExceptions.recover(e, continuation);
                    return iq1.COROUTINE_SUSPENDED;
                }
        }
    }
}
