/*
 * A singleton sx5 whose class loading also registers a nested encoding schema with SchemaBuilder,
 * once, alongside the creation of INSTANCE.
 */
package unnamed;

public final class MessageEncodingRegistry implements sx5 {
    public static final MessageEncodingRegistry INSTANCE;

    static {
        INSTANCE = new MessageEncodingRegistry();
        // SchemaOption(1) sits innermost. It is wrapped by typed(TargetType), then indexed with
        // index 2, repeating through 3, 4 and 5, with an outermost typed layer.
        SchemaBuilder.register(SchemaBuilder.typed(TargetType.class, SchemaBuilder.indexed(SchemaBuilder.typed(TargetType.class, SchemaBuilder.indexed(SchemaBuilder.typed(TargetType.class, SchemaBuilder.indexed(SchemaBuilder.typed(TargetType.class, SchemaBuilder.indexed(SchemaBuilder.typed(TargetType.class, new SchemaOption(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(final Object o, final Object o2) {
        if (o == null) {
            final MessageSink sink = (MessageSink)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
