package unnamed;

public final class INSTANCE_HOLDER implements BiConsumer {
    public static final INSTANCE_HOLDER INSTANCE = new INSTANCE_HOLDER();

    // Builds the tagged field descriptor on class load; the result is not kept
    static {
        Class<ProtoField> fieldType = ProtoField.class;
        DescriptorBuilder.build(DescriptorBuilder.with(ProtoField.class, DescriptorBuilder.tagged(DescriptorBuilder.with(fieldType, new FieldTag(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept always throws: a null first argument gives NullPointerException, anything else
        // ClassCastException.
        if (obj == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
