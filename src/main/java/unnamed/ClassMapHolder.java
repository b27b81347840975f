/*
 * Provides a shared ValueEncoder whose encode never returns normally: a null value throws
 * NullPointerException through throw null, and any non-null value throws ClassCastException.
 */
package unnamed;

public final class ClassMapHolder implements ValueEncoder {
    public static final ClassMapHolder INSTANCE = new ClassMapHolder();

    @Override
    public final void encode(Object t, Object state) {
        if (t == null) {
            BindingTarget bindingTarget = (BindingTarget) state;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Builds the field descriptor chain once, when the class is first initialized.
        FieldDescriptors.build(FieldDescriptors.annotate(Marker3.class,
                FieldDescriptors.tag(FieldDescriptors.annotate(Marker3.class,
                        FieldDescriptors.tag(FieldDescriptors.annotate(Marker3.class,
                                FieldDescriptors.tag(FieldDescriptors.annotate(Marker3.class,
                                        FieldDescriptors.tag(FieldDescriptors.annotate(Marker3.class, new FieldNumber(1)), 2)), 4)), 5)), 6)));
    }
}
