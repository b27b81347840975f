/*
 * Continuation whose invokeSuspend stores the resumed value in result and sets the top bit of
 * label. It then calls function.invoke with itself, re-entering the callback with that state.
 */
package unnamed;

public final class SuspendingContinuation extends xn1 {
    public SuspendCallback delegate;
    public Object result;
    public int label;
    public final SuspendCallback function;

    public SuspendingContinuation(SuspendCallback callback, xn1 completion) {
        super(completion);
        this.function = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(this);
    }
}
