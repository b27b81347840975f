/*
 * A singleton sx5 whose class loading also registers a nested schema with SchemaBuilder. The
 * registration runs once, alongside the creation of INSTANCE.
 */
package unnamed;

public final class MessageDecodingRegistry implements sx5 {
    public static final MessageDecodingRegistry INSTANCE;

    static {
        INSTANCE = new MessageDecodingRegistry();
        // The nesting from the inside out is IntArgument(1), then typedArgument(ConfigAnnotation),
        // then indexedArgument with index 2. That typed/indexed pair repeats for 3, 4 and 5, and
        // the outermost layer is a final typedArgument, five typed layers in all.
        SchemaBuilder.register(SchemaBuilder.typedArgument(ConfigAnnotation.class, SchemaBuilder.indexedArgument(SchemaBuilder.typedArgument(ConfigAnnotation.class, SchemaBuilder.indexedArgument(SchemaBuilder.typedArgument(ConfigAnnotation.class, SchemaBuilder.indexedArgument(SchemaBuilder.typedArgument(ConfigAnnotation.class, SchemaBuilder.indexedArgument(SchemaBuilder.typedArgument(ConfigAnnotation.class, new IntArgument(1)), 2)), 3)), 4)), 5)));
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
