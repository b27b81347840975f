/*
 * Read-only view of an animation's readiness, progress and offset.
 */
package unnamed;

public interface AnimationProgress {
    boolean isReady();
    float getProgress();
    float getOffset();
}
