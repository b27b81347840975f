/*
 * Singleton binding consumer whose static block registers one nested schema of Marker entries with
 * SchemaBuilder when the class is first loaded. accept never returns normally: a null receiver
 * reaches throw null, which raises NullPointerException, and any other receiver raises
 * ClassCastException.
 */
package unnamed;

public final class ReflectionRegistrar implements BindingConsumer {
    /**
     * Static initializers run in source order, so INSTANCE exists before the registration below
     * runs.
     */
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        // Twelve nested Marker entries, indexed 2 through 12 from the innermost outwards
        SchemaBuilder.register(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class, new MarkerSeed(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(final Object receiver, final Object target) {
        // The target is cast first, so a non-BindingTarget target fails with ClassCastException
        // before the throw null is reached.
        if (receiver == null) {
            final BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
