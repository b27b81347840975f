/*
 * Singleton BindingConsumer whose accept never returns normally; loading the class also registers
 * a TargetType schema entry.
 */
package unnamed;

public final class FailingBiConsumer implements BindingConsumer {
    public static final FailingBiConsumer INSTANCE;

    static {
        INSTANCE = new FailingBiConsumer();
        SchemaRegistry.register(SchemaRegistry.entry(TargetType.class, new SchemaOption(1)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // A null value throws NullPointerException via throw null after the target cast; any other
        // value throws ClassCastException.
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
