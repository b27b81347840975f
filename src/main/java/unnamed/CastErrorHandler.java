/*
 * Singleton two-argument consumer whose accept never returns normally: a null first argument ends
 * in a NullPointerException from throw null, and any other value ends in a ClassCastException. The
 * static block builds a schema once, when the class loads.
 */
package unnamed;

public final class CastErrorHandler implements PairConsumer {
    public static final CastErrorHandler INSTANCE = new CastErrorHandler();

    static {
        Class<TargetType> cls = TargetType.class;
        Class<TargetType> cls2 = TargetType.class;
        SchemaBuilder.build(SchemaBuilder.withTarget(TargetType.class, SchemaBuilder.select(SchemaBuilder.withTarget(cls2, SchemaBuilder.select(SchemaBuilder.withTarget(cls, new SchemaOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The second argument is cast before the throw, so a value that is not a BindingTarget
            // fails here with a ClassCastException instead.
            BindingTarget bindingTarget = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
