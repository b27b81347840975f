/*
 * Registers a schema of nested config annotations once, when the class is initialized, and exposes
 * one shared instance. The write method never completes normally, so this encoder cannot be used
 * to write a value.
 */
package unnamed;

public final class ConfigRegistryEncoder implements BiConsumer {
    public static final ConfigRegistryEncoder INSTANCE = new ConfigRegistryEncoder();

    public ConfigRegistryEncoder() {
    }

    static {
        // Java runs static initializers in textual order, so INSTANCE is built before this
        // registration runs. The innermost tag 1 is wrapped three times, with config ids 2, 3 and
        // 4 from inside out.
        Class<ConfigAnnotation> first = ConfigAnnotation.class;
        Class<ConfigAnnotation> second = ConfigAnnotation.class;
        Class<ConfigAnnotation> third = ConfigAnnotation.class;
        EncoderRegistry.register(EncoderRegistry.annotateConfig(ConfigAnnotation.class,
                EncoderRegistry.withConfigId(EncoderRegistry.annotateConfig(third,
                        EncoderRegistry.withConfigId(EncoderRegistry.annotateConfig(second,
                                EncoderRegistry.withConfigId(EncoderRegistry.annotateConfig(first, new ConfigAnnotationTag(1)), 2)), 3)), 4)));
    }

    @Override
    public void write(Object value, Object target) {
        // write never completes normally. A null value throws NullPointerException, and any other
        // value throws ClassCastException.
        if (value == null) {
            // When value is null and target is not a BindingTarget, this cast throws
            // ClassCastException before the NullPointerException.
            BindingTarget targetMap = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
