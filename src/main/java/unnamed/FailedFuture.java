/*
 * Wraps the Throwable a future failed with; FAILURE is one shared instance carrying a
 * FutureException for failures while finishing a future.
 */
package unnamed;

public final class FailedFuture
{
    public static final FailedFuture FAILURE;

    static
    {
        FAILURE = new FailedFuture(new FutureException("Failure occurred while trying to finish a future.", 1));
    }

    public final Throwable exception;

    public FailedFuture(Throwable th)
    {
        boolean bool = FutureBase.captureCancellationCauses;
        // A null Throwable throws NullPointerException here, so exception is never null.
        th.getClass();
        this.exception = th;
    }
}
