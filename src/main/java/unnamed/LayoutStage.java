/*
 * Stages a layout pass can be in, from measuring through idle.
 */
package unnamed;

public enum LayoutStage {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
