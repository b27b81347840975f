/*
 * A shared PairConsumer whose apply never completes normally. A non-null first argument throws
 * ClassCastException; otherwise the second argument is cast to BindingTarget and throw null raises
 * NullPointerException. The static block runs after INSTANCE is created, builds a schema of five
 * nested BoundType bindings with options 1 to 5, and discards the result.
 */
package unnamed;

public final class ThrowingSingleton implements PairConsumer {
    public static final ThrowingSingleton INSTANCE = new ThrowingSingleton();

    static {
        SchemaBuilder.build(
            SchemaBuilder.bind(BoundType.class,
                SchemaBuilder.withOption(
                    SchemaBuilder.bind(BoundType.class,
                        SchemaBuilder.withOption(
                            SchemaBuilder.bind(BoundType.class,
                                SchemaBuilder.withOption(
                                    SchemaBuilder.bind(BoundType.class,
                                        SchemaBuilder.withOption(
                                            SchemaBuilder.bind(BoundType.class,
                                                new SchemaOption(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void apply(Object arg1, Object arg2) {
        if (arg1 != null) {
            throw new ClassCastException();
        }
        BindingTarget options = (BindingTarget) arg2;
        throw null;
    }
}
