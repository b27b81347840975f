/*
 * Abstract read and write pair for a float value held by a t52.
 */
package unnamed;

public abstract class FloatAccessor {
    public abstract float getValue(t52 beat);
    public abstract void setValue(t52 beat, float value);
}
