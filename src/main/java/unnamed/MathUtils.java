/*
 * Float helpers: a fast cube-root approximation and two linear interpolations.
 */
package unnamed;

public abstract class MathUtils {

    public static final float cubicRoot(float x) {

        int bits = Float.floatToRawIntBits(x);
        long third = (bits & 8589934591L) / 3;
        float result = Float.intBitsToFloat((int) third + 709952852);

        // two Newton steps refine the bit-level estimate
        for (int i = 0; i < 2; ++i) {
            result = result - (result - x / (result * result)) * 0.33333334F;
        }
        return result;
    }

    public static final float lerp(float a, float b, float fraction) {
        // A fraction of 0 gives a and 1 gives b, so a=2, b=10, fraction 0.25 gives 8 * 0.25 + 2 =
        // 4.
        return b * fraction + a * (1.0F - fraction);
    }

    public static final int lerpInt(int a, float t, int b) {
        // Note the argument order (a, t, b). The offset is rounded to the nearest integer, so
        // a=10, t=0.25, b=13 gives 10 + round(0.75) = 11.
        return a + (int) Math.round((double) (b - a) * t);
    }
}
