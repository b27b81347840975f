/*
 * Singleton binding consumer that, on class load, registers a two-level SecondMarker schema whose
 * inner entry is seeded with SecondMarkerSeed(1) and positioned at 2. accept always throws.
 */
package unnamed;

public final class ThrowingConsumerRegistrar implements BindingConsumer {
    public static final ThrowingConsumerRegistrar INSTANCE = new ThrowingConsumerRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.typedEntry(SecondMarker.class, SchemaBuilder.positioned(
                SchemaBuilder.typedEntry(SecondMarker.class, new SecondMarkerSeed(1)), 2)));
    }

    @Override
    public final void accept(final Object receiver, final Object target) {
        if (receiver == null) {
            // The target cast runs first, so a wrong target type raises ClassCastException before
            // throw null.
            final BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
