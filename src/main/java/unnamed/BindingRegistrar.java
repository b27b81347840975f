/*
 * Registers a schema binding for JsonManager with an annotation value of 1 when the class is first
 * loaded. It exposes one shared instance as a pair consumer.
 */
package unnamed;

/** @noinspection ALL */
public final class BindingRegistrar implements PairConsumer {
    public static final BindingRegistrar INSTANCE = new BindingRegistrar();

    static {
        SchemaBuilder.build(
                SchemaBuilder.bind(JsonManager.class, new AnnotationValue(1))
        );
    }

    @Override
    public final void apply(Object t, Object u) {
        if (t == null) {
            BindingTarget property = (BindingTarget) u;
            throw null;
        }
        throw new ClassCastException();
    }
}
