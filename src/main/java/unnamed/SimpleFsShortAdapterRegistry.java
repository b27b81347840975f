/*
 * Loading this class registers a SimpleFS schema nested four levels deep, with SimpleFsFactory(1)
 * innermost, the same shape as SimpleFsAdapterRegistry but three levels shallower. accept throws
 * for every input: NullPointerException for null, and ClassCastException otherwise.
 */
package unnamed;

public final class SimpleFsShortAdapterRegistry implements PairConsumer {
    public static final SimpleFsShortAdapterRegistry INSTANCE = new SimpleFsShortAdapterRegistry();

    static {
        SchemaBuilder.register(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class,
                SchemaBuilder.nestSimpleFs(SchemaBuilder.ofSimpleFs(SimpleFS.class, new SimpleFsFactory(1)), 2)), 3)), 4)));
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
