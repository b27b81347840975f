/*
 * Singleton sx5 whose a method throws for every input: NullPointerException when the first
 * argument is null, ClassCastException otherwise.
 */
package unnamed;

public final class NullCheckedTypeAdapter implements sx5 {
    public static final NullCheckedTypeAdapter INSTANCE = new NullCheckedTypeAdapter();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            tx5 bindingTarget = (tx5) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Wraps u4a(1) in au8.p over p5a.class with au8.t levels 2 and 3, then passes it to au8.x.
        Class<p5a> markerClass = p5a.class;
        Class<p5a> markerClass1 = p5a.class;
        au8.x(au8.p(p5a.class, au8.t(au8.p(markerClass1, au8.t(au8.p(markerClass, new u4a(1)), 2)), 3)));
    }
}
