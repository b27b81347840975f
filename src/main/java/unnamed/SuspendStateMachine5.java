/*
 * Continuation whose resumption calls animator.animate again with 0.0f, passing itself as the
 * continuation.
 */
package unnamed;

public final class SuspendStateMachine5 extends SuspendContinuation {
    public Object state;
    public int result;
    public final FloatAnimator animator;

    public SuspendStateMachine5(FloatAnimator animator, SuspendContinuation completion) {
        super(completion);
        this.animator = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Keeps the resume value in state and sets the sign bit of result before re-entering
        // animate.
        this.result |= Integer.MIN_VALUE;
        return this.animator.animate(0.0f, this);
    }
}
