/*
 * Completes the future held by a CompleterHolder with a value or an exception. A successful
 * completion drops the completer, future and tag references. On garbage collection, a delegate
 * that is still not done is failed with an error that includes the tag. If neither complete method
 * was ever called, the future field is also set to null.
 */
package unnamed;

public final class FutureCompleter {
    public CompleterHolder completer;
    /**
     * Set by either complete call, even when setting the delegate fails, so finalize then leaves
     * the future field alone.
     */
    public boolean completed;
    public ResolvableFuture future;
    public Object tag;

    public final boolean complete(Object object) {
        this.completed = true;
        CompleterHolder completerHolder = this.completer;
        boolean result = completerHolder != null && completerHolder.delegate.set(object);
        if (result) {
            this.future = null;
            this.tag = null;
            this.completer = null;
        }
        return result;
    }

    public final boolean completeExceptionally(Throwable throwable) {
        this.completed = true;
        CompleterHolder completerHolder = this.completer;
        boolean result = completerHolder != null && completerHolder.delegate.setException(throwable);
        if (result) {
            this.future = null;
            this.tag = null;
            this.completer = null;
        }
        return result;
    }

    @Override
    public final void finalize() {
        CompleterHolder completerHolder = this.completer;
        if (completerHolder != null && !completerHolder.delegate.isDone()) {
            completerHolder.fail(new FutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 3));
        }
        if (!this.completed) {
            FutureSetter futureSetter = this.future;
            if (futureSetter != null) {
                futureSetter.set(null);
            }
        }
    }
}
