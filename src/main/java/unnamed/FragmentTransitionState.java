/*
 * Captures the transition target for a fragment operation. Only a popping operation whose state is
 * not 2 takes a value: it is read from the fragment's animation state T, unless that state is null
 * or holds S0. Every other case keeps null. The ready flag is always set to true.
 */
package unnamed;

public final class FragmentTransitionState extends OperationEffectInfo {

  public final Object transitionTarget;

  public final boolean ready;

  public FragmentTransitionState(
      FragmentOperation operation, boolean isPop, boolean isOverlapAllowed) {
    super(operation);
    androidx.fragment.app.b fragment = operation.fragment;
    int state = operation.state;
    Object transition = null;
    if (state == 2) {
      if (isPop) {
        FragmentAnimationState animationState = fragment.T;
      } else {
        fragment.getClass();
      }
    } else if (isPop) {
      FragmentAnimationState animationState = fragment.T;
      if (animationState != null) {
        Object value = animationState.transitionValue;
        // S0 marks "use the default transition".
        if (value != androidx.fragment.app.b.S0) {
          transition = value;
        }
      }
    } else {
      fragment.getClass();
    }

    this.transitionTarget = transition;
    if (operation.state == 2) {
      if (isPop) {
        FragmentAnimationState animationState = fragment.T;
      } else {
        FragmentAnimationState animationState = fragment.T;
      }
    }

    // ready is assigned before the overlap branch, so the early return inside that branch still
    // leaves it true.
    this.ready = true;
    if (isOverlapAllowed) {
      if (isPop) {
        FragmentAnimationState animationState = fragment.T;
        return;
      }
      fragment.getClass();
    }
  }
}
