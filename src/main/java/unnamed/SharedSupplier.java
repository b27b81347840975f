/*
 * Singleton supplier that builds one qrb inside a ValueHolder8 at construction. get returns the
 * holder's a field, cast to qrb.
 */
package unnamed;

public final class SharedSupplier implements ObjectSupplier {
    public final static SharedSupplier INSTANCE = new SharedSupplier();
    public final ValueHolder8 supplier;

    public SharedSupplier() {
        qrb value = new qrb();
        this.supplier = new ValueHolder8(value);
    }

    /**
     * Calling warmUp forces class initialization, which builds INSTANCE, and then calls get once.
     */
    public static void warmUp() {
        INSTANCE.get();
    }

    @Override
    public final Object get() {
        ValueHolder8 valueHolder8 = this.supplier;
        return (qrb) valueHolder8.a;
    }
}
