/*
 * Provides a single shared PairConsumer instance. Loading the class also builds a schema from
 * nested Marker3 entries.
 */
package unnamed;

public final class NoOpAcceptor implements PairConsumer {
    public static final NoOpAcceptor INSTANCE = new NoOpAcceptor();

    @Override
    public final void consume(Object target, Object binding) {
        if (target == null) {
            BindingTarget bindingTarget = (BindingTarget)binding;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // The nesting is built innermost first: Marker3 with FieldNumber(1), wrapped at index 2,
        // then wrapped again at index 3, and the result is passed to SchemaBuilder.build.
        SchemaBuilder.build(SchemaBuilder.withClass(Marker3.class,
                SchemaBuilder.withIndex(SchemaBuilder.withClass(Marker3.class,
                        SchemaBuilder.withIndex(SchemaBuilder.withClass(Marker3.class, new FieldNumber(1)), 2)), 3)));
    }
}
