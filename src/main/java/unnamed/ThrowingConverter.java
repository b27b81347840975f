/*
 * Singleton sx5 whose a() throws on every call: NullPointerException when first is null,
 * ClassCastException otherwise.
 */
package unnamed;

public final class ThrowingConverter implements sx5 {
    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    static {
        // Class loading nests three au8.o calls over b5a.class, interleaved with au8.s taking 2
        // and 3, around h4a(1). It passes the result to au8.x and keeps nothing.
        au8.x(
                au8.o(
                        b5a.class,
                        au8.s(
                                au8.o(
                                        b5a.class,
                                        au8.s(
                                                au8.o(
                                                        b5a.class,
                                                        new h4a(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void a(Object first, Object second) {
        if (first == null) {
            // The tx5 cast runs before the throw, so a second argument that is not a tx5 raises
            // ClassCastException instead.
            tx5 context = (tx5) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
