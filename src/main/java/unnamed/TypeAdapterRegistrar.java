package unnamed;

public final class TypeAdapterRegistrar implements PairConsumer {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        // Runs once, when the class is loaded; the built schema is not stored anywhere.
        SchemaBuilder.build(SchemaBuilder.field(TargetType.class, SchemaBuilder.option(SchemaBuilder.field(TargetType.class, SchemaBuilder.option(SchemaBuilder.field(TargetType.class, new SchemaOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call fails: a null value after the target cast, any other value with a ClassCastException.
        if (obj == null) {
            BindingTarget bindingTarget = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
