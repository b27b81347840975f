package unnamed;

import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils2 {
    public static final SuspendFunction mergeContexts(SuspendFunction suspendFn, SuspendFunction interceptor, boolean deoptimizeSuspendCalls) {
        Object original = interceptor;
        Boolean bool = Boolean.FALSE;

        // Both contexts are folded from false with SwitchedFunction2(1) to test whether either one
        // needs folding.
        boolean continuationHasDispatcher = (Boolean) suspendFn.fold(new SwitchedFunction2(1), bool);
        boolean interceptorHasResultTransform = (Boolean) interceptor.fold(new SwitchedFunction2(1), bool);

        // Neither context needs folding: combine them directly
        if (!continuationHasDispatcher && !interceptorHasResultTransform) {
            return suspendFn.plus(interceptor);
        }

        SwitchedFunction2 folder = new SwitchedFunction2(2);
        DispatchersUnconfined empty = DispatchersUnconfined.INSTANCE;
        // Otherwise the first context is folded onto the unconfined instance, and the second is
        // folded only when its own test was true.
        return ((SuspendFunction) suspendFn.fold(folder, empty)).plus((SuspendFunction) (interceptorHasResultTransform ? interceptor.fold(new SwitchedFunction2(3), empty) : original));
    }

    // Merges the scope's context with the given one and adds the default dispatcher
    // unless it is already there or an element for ContinuationInterceptorKeys.KEY exists
    public static final SuspendFunction newCoroutineContext(ScopeProvider scope, SuspendFunction context) {
        SuspendFunction combined = mergeContexts(scope.getCoroutineContext(), context, true);
        DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
        return combined != dispatcher && combined.get(ContinuationInterceptorKeys.KEY) == null ? combined.plus(dispatcher) : combined;
    }

    // Walks the caller frames up to the first ThreadContextCoroutine and saves the thread context on it
    public static final ThreadContextCoroutine findAndUpdateCaller(Continuation continuation, SuspendFunction newContext, Object value) {
        // Walks only CoroutineCallerFrame continuations whose context carries
        // UndispatchedMarkerKeys.KEY, and returns null otherwise.
        if (!(continuation instanceof CoroutineCallerFrame) || newContext.get(UndispatchedMarkerKeys.KEY) == null) {
            return null;
        }
        CoroutineCallerFrame continuationFrame = (CoroutineCallerFrame) continuation;
        ThreadContextCoroutine callerFrame = null;

        // stop at a dispatched frame
        do {
            if (continuationFrame instanceof DispatchedFrame) break;

            continuationFrame = continuationFrame.getCallerFrame();

            if (continuationFrame == null) {
                break;
            }

            // The starting frame itself is never matched, because this check runs only after
            // stepping to its caller.
            if (continuationFrame instanceof ThreadContextCoroutine) {
                callerFrame = (ThreadContextCoroutine) continuationFrame;
                break;
            }
        } while (true);

        // Null when a dispatched frame or the end of the chain comes first.
        if (callerFrame != null) {
            callerFrame.saveThreadContext(newContext, value);
        }
        return callerFrame;
    }

    // Murmur3-style mixing of the object's hash code
    public static int hashOf(Object obj) {
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        // A null object hashes as 0 and yields 0; the long multiply cast back keeps the low 32
        // bits, as int overflow would.
        int rotated = Integer.rotateLeft((int) (i * -862048943L), 15);

        return (int) (rotated * 461845907L);
    }
}
