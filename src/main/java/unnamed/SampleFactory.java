/*
 * A modifier element that measures a child under the given constraints and produces its layout.
 */
package unnamed;

public interface SampleFactory extends ModifierElement {
    ContentLayout create(MeasureScope measureScope, MeasurableNode measurable, long constraints);
}
