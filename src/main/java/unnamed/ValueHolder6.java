/*
 * Wraps a single BlockLambda in a final field.
 */
package unnamed;

public final class ValueHolder6 {
    public final BlockLambda value;

    public ValueHolder6(BlockLambda value) {
        this.value = value;
    }
}
