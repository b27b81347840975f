/*
 * Loading this class registers a Schema schema nested four levels deep, whose innermost level is
 * built with SchemaFactory(1). accept throws for every input: NullPointerException for null, and
 * ClassCastException otherwise.
 */
package unnamed;

public final class SchemaAdapterRegistry implements PairConsumer {
    public static final SchemaAdapterRegistry INSTANCE = new SchemaAdapterRegistry();

    static {
        // Nesting levels are numbered 2, 3 and 4 from the inside out.
        SchemaBuilder.register(SchemaBuilder.ofSchema(Schema.class,
                SchemaBuilder.nestSchema(SchemaBuilder.ofSchema(Schema.class,
                SchemaBuilder.nestSchema(SchemaBuilder.ofSchema(Schema.class,
                SchemaBuilder.nestSchema(SchemaBuilder.ofSchema(Schema.class, new SchemaFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            AdapterTarget target = (AdapterTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
