/*
 * Registers a schema when the class is first loaded, in which JsonManager bindings are nested five
 * deep. The innermost binding carries an annotation value of 1, and each outer binding holds the
 * inner one wrapped with levels 2 through 5. A single shared instance is exposed as a pair
 * consumer.
 */
package unnamed;

/** @noinspection ALL */
public final class NestedBindingRegistrar implements PairConsumer {
    public static final NestedBindingRegistrar INSTANCE = new NestedBindingRegistrar();

    static {
        // Read the calls from the inside out: bind with value 1, wrap with 2, bind, wrap with 3,
        // bind, wrap with 4, bind, wrap with 5, and the outermost bind.
        SchemaBuilder.build(
                SchemaBuilder.bind(JsonManager.class,
                        SchemaBuilder.wrap(
                                SchemaBuilder.bind(JsonManager.class,
                                        SchemaBuilder.wrap(
                                                SchemaBuilder.bind(JsonManager.class,
                                                        SchemaBuilder.wrap(
                                                                SchemaBuilder.bind(JsonManager.class,
                                                                        SchemaBuilder.wrap(
                                                                                SchemaBuilder.bind(JsonManager.class,
                                                                                        new AnnotationValue(1)),
                                                                                2
                                                                        )),
                                                                3
                                                        )),
                                                4
                                        )),
                                5
                        ))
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
