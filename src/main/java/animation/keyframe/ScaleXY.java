/*
 * Mutable pair of x and y scale factors; the no-argument form starts at 1 on both axes.
 */
package animation.keyframe;

/**
 * Holds x and y scale values.
 */
public final class ScaleXY {
    public float x;
    public float y;

    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        // Scales of 2 and 3 print as "2.0x3.0".
        return x + "x" + y;
    }
}
