/*
 * Supplies the ProvidedInstance placed in a holder created with each supplier; get reads the
 * holder's value and casts it.
 */
package unnamed;

public final class ProvidedInstanceSupplier implements ObjectSupplier {

    public final ValueHolder8 lazyInstance = new ValueHolder8(new ProvidedInstance());
    public static final ProvidedInstanceSupplier INSTANCE = new ProvidedInstanceSupplier();

    public ProvidedInstanceSupplier() {
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) lazyInstance.value;
    }
}
