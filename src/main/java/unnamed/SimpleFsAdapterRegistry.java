/*
 * Loading this class registers a SimpleFS schema nested seven levels deep, whose innermost level
 * is built with SimpleFsFactory(1). accept throws for every input: NullPointerException for null,
 * and ClassCastException otherwise.
 */
package unnamed;

public final class SimpleFsAdapterRegistry implements PairConsumer {
    public static final SimpleFsAdapterRegistry INSTANCE = new SimpleFsAdapterRegistry();

    static {
        // Levels are numbered 2 to 7 from the inside out; SimpleFsShortAdapterRegistry registers
        // the same shape only four levels deep.
        SchemaBuilder.register(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class, new SimpleFsFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
