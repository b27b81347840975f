/*
 * Adapts a coroutine dispatcher to java.util.concurrent.Executor, so that code expecting an
 * Executor can submit work to it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final CoroutineDispatcher4 delegate;

    public ExecutorAdapter(CoroutineContextKey d) {
        this.delegate = d;
    }

    @Override
    public final void execute(Runnable command) {
        CoroutineDispatcher4 delegate = this.delegate;
        DispatchersUnconfined context = DispatchersUnconfined.INSTANCE;

        // The command is handed to the dispatcher only when it reports that a dispatch is needed
        // for the Unconfined context. Otherwise the command runs at once on the calling thread,
        // inside execute.
        if (DispatchSupport.isDispatchNeeded(delegate, context)) {
            delegate = this.delegate;
            // dispatch the command to the delegate
            DispatchSupport.dispatch(delegate, context, command);
        } else {
            command.run();
        }
    }

    @Override
    public final String toString() {
        // The executor prints as its dispatcher.
        return this.delegate.toString();
    }
}
