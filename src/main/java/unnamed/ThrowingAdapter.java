/*
 * Pair consumer whose accept never returns normally; a non-null first argument always throws
 * ClassCastException.
 */
package unnamed;

public final class ThrowingAdapter implements PairConsumer {

    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ((BindingTarget) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers a TargetType schema with SchemaBuilder once, when the class loads.
        SchemaBuilder.register(SchemaBuilder.of(TargetType.class, SchemaBuilder.withLevel(SchemaBuilder.of(TargetType.class, new SchemaOption(1)), 2)));
    }
}
