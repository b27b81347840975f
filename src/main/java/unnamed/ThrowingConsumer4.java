/*
 * A singleton BiConsumer whose static initializer registers a nested repeated Options schema with
 * SchemaBuilder. accept never returns normally: it throws a ClassCastException when result is
 * non-null, and throws null otherwise.
 */
package unnamed;

public final class ThrowingConsumer4 implements BiConsumer {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        Class<Options> optionsClass = Options.class;
        Class<Options> nestedClass = Options.class;
        SchemaBuilder.register(SchemaBuilder.field(Options.class, SchemaBuilder.repeated(SchemaBuilder.field(nestedClass, SchemaBuilder.repeated(SchemaBuilder.field(optionsClass, new IntArgument(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object result, Object target) {
        if (result == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
