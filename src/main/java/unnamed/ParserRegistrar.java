package unnamed;

public final class ParserRegistrar implements PairConsumer {
    public static final ParserRegistrar INSTANCE = new ParserRegistrar();

    static {
        // Runs once when the class is loaded; the built schema is not kept after build returns.
        SchemaBuilder.build(SchemaBuilder.fieldOf(ParserTargetType.class, SchemaBuilder.optionOf(SchemaBuilder.fieldOf(ParserTargetType.class, SchemaBuilder.optionOf(SchemaBuilder.fieldOf(ParserTargetType.class, new ValueParser(1)), 2)), 3)));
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
