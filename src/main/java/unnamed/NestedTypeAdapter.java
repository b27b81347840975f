/*
 * Singleton sx5 whose a method never completes normally: a null first argument throws
 * NullPointerException through throw null, and anything else throws ClassCastException.
 */
package unnamed;

public final class NestedTypeAdapter implements sx5 {
    public static final NestedTypeAdapter INSTANCE = new NestedTypeAdapter();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            tx5 bindingTarget = (tx5) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Nests au8.q over qga.class with au8.u at levels 2 to 5 around mfa(1), then hands the
        // result to au8.x.
        Class<qga> markerClass = qga.class;
        Class<qga> markerClass1 = qga.class;
        Class<qga> markerClass2 = qga.class;
        Class<qga> markerClass3 = qga.class;
        au8.x(au8.q(qga.class, au8.u(au8.q(markerClass3, au8.u(au8.q(markerClass2, au8.u(au8.q(markerClass1, au8.u(au8.q(markerClass, new mfa(1)), 2)), 3)), 4)), 5)));
    }
}
