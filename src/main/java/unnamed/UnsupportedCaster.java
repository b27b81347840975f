/*
 * Singleton binder whose bind never returns normally.
 */
package unnamed;

public final class UnsupportedCaster implements ValueBinder {
    public static final UnsupportedCaster INSTANCE;

    static {
        UnsupportedCaster caster = new UnsupportedCaster();
        INSTANCE = caster;
        // Builds nested schema wrappers: Factory2(1) is wrapped with Marker at level 2, wrapped
        // again at level 3, wrapped once more and then finished.
        SchemaBuilder.finish(
                SchemaBuilder.wrap(
                        Marker.class,
                        SchemaBuilder.withLevel(
                                SchemaBuilder.wrap(
                                        Marker.class,
                                        SchemaBuilder.withLevel(
                                                SchemaBuilder.wrap(
                                                        Marker.class,
                                                        new Factory2(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void bind(Object bindingTarget, Object data) {
        // With a null target, data is cast first, which throws ClassCastException for a non-null
        // value of another type. Otherwise "throw null" raises NullPointerException.
        if (bindingTarget == null) {
            PreferenceScreenFactoryDialog typedData = (PreferenceScreenFactoryDialog) data;
            throw null;
        }
        throw new ClassCastException();
    }
}
