/*
 * Keeps one a42 reference in a final field set by the constructor.
 */
package unnamed;

public final class ValueHolder5 {
    public final a42 value;

    public ValueHolder5(a42 value) {
        this.value = value;
    }
}
