/*
 * Wraps a continuation so that each resume first sets the resuming thread's context class loader
 * to a fixed loader and then forwards the result to the delegate; the context is captured once
 * from the delegate.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ClassLoaderContinuation implements Continuation {
    public final xn1 delegate;
    public final ClassLoader classLoader;
    public final vp1 context;

    public ClassLoaderContinuation(xn1 delegate, ClassLoader classLoader) {
        this.delegate = delegate;
        this.classLoader = classLoader;
        this.context = delegate.getContext();
    }

    @Override
    public vp1 getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        Thread currentThread = Thread.currentThread();
        // The loader is not restored afterwards, so it stays on the thread after resumeWith
        // returns.
        currentThread.setContextClassLoader(classLoader);
        delegate.resumeWith(result);
    }
}
