/*
 * Singleton sx5 whose a method always throws: NullPointerException on a null first argument,
 * ClassCastException otherwise. Class initialization passes a two-level au8.n and au8.r chain over
 * xu9.class to au8.x.
 */
package unnamed;

public final class ThrowingTypeAdapter implements sx5 {
    public static final ThrowingTypeAdapter INSTANCE = new ThrowingTypeAdapter();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            tx5 bindingTarget = (tx5) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<xu9> markerClass = xu9.class;
        au8.x(au8.n(xu9.class, au8.r(au8.n(markerClass, new vt9(1)), 2)));
    }
}
