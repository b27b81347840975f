/*
 * Keeps the resume state for GoogleSignInViewModel.runSignInAttempt: on resume it saves the
 * result, sets label's sign bit and calls that method again with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public UnknownErrorState state;
    public int label;
    public final GoogleSignInViewModel owner;
    public Object result;

    public ContinuationWrapper(GoogleSignInViewModel owner2, Continuation2 keySet) {
        super(keySet);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSignInAttempt(null, this);
    }
}
