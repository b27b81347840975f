/*
 * Enum of five states; ordinals follow declaration order, with INITIAL at 0.
 */
package unnamed;

public enum TransitionState {
    INITIAL,
    ENTRY_ANIMATING,
    IDLE,
    TRANSITION_COLLAPSING,
    TRANSITION_EXPANDING
}
