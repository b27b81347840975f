/*
 * Second PairConsumer singleton with the same behavior: accept always throws, and class loading
 * builds a nested ConfigAnnotation binding.
 */
package unnamed;

public final class ReflectionTypeCheckAlt implements PairConsumer {
    public static final ReflectionTypeCheckAlt INSTANCE = new ReflectionTypeCheckAlt();

    static {
        // Evaluated once during class initialization; the returned value is discarded.
        SchemaBuilder.finish(SchemaBuilder.bind(ConfigAnnotation.class, SchemaBuilder.nest(SchemaBuilder.bind(ConfigAnnotation.class, SchemaBuilder.nest(SchemaBuilder.bind(
                ConfigAnnotation.class, new IntArgument(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object value) {
        // Any non-null target gives ClassCastException. A null target casts value to BindingTarget
        // and then throws NullPointerException.
        if (target == null) {
            BindingTarget binding = (BindingTarget) value;

            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
