/*
 * Wraps a continuation so the coroutine resumes through it under a substituted context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Forwards every result to delegate unchanged while reporting its own context in place of the
 * delegate's.
 */
public final class ContextOverrideContinuation implements Continuation, CoroutineCallerFrame {

   public final Continuation delegate;

   public final CoroutineScopeContext context;

    public ContextOverrideContinuation(CoroutineScopeContext context, Continuation delegate) {
       this.delegate = delegate;
       this.context = context;
    }

    /**
     * Links to the delegate as the next frame only when the delegate is itself a
     * CoroutineCallerFrame.
     */
    @Override
    public CoroutineCallerFrame getCallerFrame() {
       Continuation caller = this.delegate;
       if (caller instanceof CoroutineCallerFrame) {
          return (CoroutineCallerFrame)caller;
       }

       // Returning null ends the caller-frame chain here.
       return null;
    }

    @Override
    public CoroutineScopeContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
       this.delegate.resumeWith(result);
    }
}
