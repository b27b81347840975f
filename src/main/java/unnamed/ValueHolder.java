/*
 * Mutable pair of a value descriptor and a value array, both null until assigned.
 */
package unnamed;

public final class ValueHolder {
    public ValueDescriptor descriptor;
    public Object[] values;
}
