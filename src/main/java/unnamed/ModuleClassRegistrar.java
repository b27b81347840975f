package unnamed;

public final class ModuleClassRegistrar implements PairConsumer {
    public static final ModuleClassRegistrar INSTANCE = new ModuleClassRegistrar();

    static {
        // Runs once, when the class is first initialized, and registers a factory for Marker.
        SchemaBuilder.register(SchemaBuilder.bindFactory(Marker.class, new Factory2(1)));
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
