/*
 * Singleton whose class initializer builds a schema holding a ConfigAnnotation property with
 * IntArgument 1. accept throws on every input: NullPointerException for a null config and
 * ClassCastException otherwise.
 */
package unnamed;

public final class ConverterRegistry implements BiConsumer {
    public static final ConverterRegistry INSTANCE;

    static {
        INSTANCE = new ConverterRegistry();
        SchemaBuilder.build(SchemaBuilder.withProperty(ConfigAnnotation.class, new IntArgument(1)));
    }

    @Override
    public final void accept(Object config, Object collector) {
        if (config == null) {
            BindingTarget target = (BindingTarget) collector;
            throw null;
        }
        throw new ClassCastException();
    }
}
