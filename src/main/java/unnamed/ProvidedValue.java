/*
 * Pairs a required value with an Action and reports a descriptor built once from the ProvidedValue
 * class.
 */
package unnamed;

public final class ProvidedValue implements Provider3 {
    public final TypeDescriptor descriptor;
    public final Object value;
    public final Action provider;

    public ProvidedValue(Object value, Action action) {
        // getClass() acts as a null check: a null value throws NullPointerException.
        value.getClass();
        this.value = value;
        this.provider = action;
        this.descriptor = new TypeDescriptor(ReflectTypes.instance.forClass(ProvidedValue.class), TypeDefaults.DEFAULT, 4);
    }

    @Override // Provider3
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }
}
