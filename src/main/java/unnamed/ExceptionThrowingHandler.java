/*
 * Singleton pair consumer whose accept never returns normally; the static block runs a chain of
 * HmacDrbg calls over Marker3 when the class loads.
 */
package unnamed;

public final class ExceptionThrowingHandler implements PairConsumer {
    public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

    static {
        Class<Marker3> markerClass = Marker3.class;
        HmacDrbg.build(HmacDrbg.attach(markerClass, HmacDrbg.indexed(HmacDrbg.attach(markerClass, HmacDrbg.indexed(HmacDrbg.attach(markerClass, HmacDrbg.indexed(HmacDrbg.attach(markerClass, new ElementFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // A null value throws through `throw null`, which Java raises as a NullPointerException;
        // any other value throws ClassCastException.
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
