/*
 * A singleton PairHandler whose class loading registers a Marker factory binding, indexed at 2
 * around Factory2(1). handle always throws: NullPointerException on a null value,
 * ClassCastException otherwise.
 */
package unnamed;

public final class MarkerAdapter implements PairHandler
{
    public static final MarkerAdapter INSTANCE = new MarkerAdapter();

    static {
        SchemaBuilder.register(SchemaBuilder.bindFactory(Marker.class, SchemaBuilder.indexedFactory(SchemaBuilder.bindFactory(Marker.class, new Factory2(1)), 2)));
    }

    @Override
    public final void handle(final Object value, final Object target) {
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
