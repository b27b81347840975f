package unnamed;

public final class LifecycleClassRegistrar implements PairConsumer {
    public static final LifecycleClassRegistrar INSTANCE = new LifecycleClassRegistrar();

    static {
        // Runs once, when the class is first initialized. It registers TargetType as four nested
        // bindings, wrapped with indices 2, 3 and 4 around the innermost option.
        SchemaBuilder.register(SchemaBuilder.bind(TargetType.class, SchemaBuilder.withIndex(SchemaBuilder.bind(TargetType.class, SchemaBuilder.withIndex(SchemaBuilder.bind(TargetType.class, SchemaBuilder.withIndex(SchemaBuilder.bind(TargetType.class, new SchemaOption(1)), 2)), 3)), 4)));
    }

    // Never succeeds: a null value fails after the target cast, any other value has the wrong type.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
