/*
 * Field encoder singleton whose static block chains FieldDescriptors calls over ProtoField with
 * tags 1, 2 and 3. encode never completes normally.
 */
package unnamed;

public final class ThrowingConsumer2 implements FieldEncoder {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        Class<ProtoField> fieldClass = ProtoField.class;
        Class<ProtoField> fieldClass1 = ProtoField.class;
        FieldDescriptors.build(FieldDescriptors.annotate(ProtoField.class, FieldDescriptors.tag(
                FieldDescriptors.annotate(fieldClass1, FieldDescriptors.tag(
                        FieldDescriptors.annotate(fieldClass, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value reaches throw null, which raises NullPointerException, and any other value
        // raises ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
