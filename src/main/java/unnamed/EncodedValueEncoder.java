/*
 * Singleton BiConsumer whose class initializer registers an annotated EncodedValue descriptor with
 * EncoderRegistry once, when the class is first loaded.
 */
package unnamed;

public final class EncodedValueEncoder implements BiConsumer {
    public static final EncodedValueEncoder INSTANCE = new EncodedValueEncoder();

    static {
        Class<EncodedValue> first = EncodedValue.class;
        Class<EncodedValue> second = EncodedValue.class;
        Class<EncodedValue> third = EncodedValue.class;
        // The annotations nest outward: tag 1 goes on the innermost class reference, then ids 2, 3
        // and 4 are wrapped around it in turn before the result is registered.
        EncoderRegistry.register(EncoderRegistry.annotate(EncodedValue.class,
                EncoderRegistry.withId(EncoderRegistry.annotate(third,
                        EncoderRegistry.withId(EncoderRegistry.annotate(second,
                                EncoderRegistry.withId(EncoderRegistry.annotate(first, new EncodedValueTag(1)), 2)), 3)), 4)));
    }

    /**
     * write never returns normally, because every path through it throws.
     */
    @Override
    public void write(Object value, Object target) {
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
