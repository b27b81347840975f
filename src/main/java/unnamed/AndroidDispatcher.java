/*
 * Sends coroutine work to the executor of the event loop found in the coroutine context. dispatch
 * hands the runnable to that executor. isDispatchNeeded is true only when that executor reports it
 * is not already in its event loop.
 */
package unnamed;

public final class AndroidDispatcher extends CoroutineDispatcherBase {
    public static final AndroidDispatcher instance = new AndroidDispatcher();

    @Override
    public final void dispatch(SuspendFunction suspendFunction, Runnable runnable) {
        ContextElement element = suspendFunction.get(ProfileInstallerScreenHelper.errorLogger);
        // getClass() throws NullPointerException before the cast if the context holds no element
        // for that key.
        element.getClass();
        ((EventLoopElement) element).context.executor().execute(runnable);
    }

    @Override
    public final boolean isDispatchNeeded(SuspendFunction suspendFunction) {
        ContextElement element = suspendFunction.get(ProfileInstallerScreenHelper.errorLogger);
        element.getClass();
        return !((EventLoopElement) element).context.executor().inEventLoop();
    }
}
