/*
 * Continuation frame for Animations.animate: its fields hold the suspended locals, and resuming
 * stores the result, sets the sign bit of flags, then calls animate again with null arguments and
 * this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AnimateSuspendContinuation extends Continuation3 {
    public AnimationStateHolder stateHolder;
    public AnimationTarget animation;
    public SpecData spec;
    public float progress;
    public TransitionData transition;
    public int index;
    public Object value;
    public int flags;

    public AnimateSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return Animations.animate(null, null, null, this);
    }

}
