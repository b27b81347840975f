/*
 * Exponent x for which 0.9 raised to x equals 0.78, about 2.358.
 */
package unnamed;

public abstract class FrictionConstants {

    public static final float DECAY_RATIO = (float) (Math.log(0.78d) / Math.log(0.9d));
}
