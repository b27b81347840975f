/*
 * Contract for objects that accept a Binding, map one TransformValue to another and report their
 * TypeDescriptor.
 */
package unnamed;

public interface Transformable {
    void bind(Binding binding);

    TransformValue transform(TransformValue transformValue);

    TypeDescriptor getType();
}
