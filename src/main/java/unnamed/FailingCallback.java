/*
 * A singleton callback whose `accept` never returns normally: a null value throws
 * NullPointerException through `throw null`, and any other value throws ClassCastException.
 * Loading the class registers a nested Marker schema binding.
 */
package unnamed;

public final class FailingCallback implements BiConsumer {
    public static final FailingCallback INSTANCE = new FailingCallback();

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            // the cast still checks the argument type before failing
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        SchemaBuilder.register(SchemaBuilder.bind(Marker.class, SchemaBuilder.nest(SchemaBuilder.bind(Marker.class, SchemaBuilder.nest(SchemaBuilder.bind(Marker.class, new Factory2(1)), 2)), 3)));
    }
}
