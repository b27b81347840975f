/*
 * Singleton sx5 whose a() always throws: NullPointerException when first is null,
 * ClassCastException otherwise.
 */
package unnamed;

public final class NullableCastConverter implements sx5 {
    public static final NullableCastConverter INSTANCE = new NullableCastConverter();

    static {
        // Class loading builds four nested au8.q calls over qga.class, interleaved with au8.u
        // taking 2, 3 and 4, around mfa(1). It hands the result to au8.x and keeps nothing.
        au8.x(
                au8.q(qga.class,
                        au8.u(
                                au8.q(qga.class,
                                        au8.u(
                                                au8.q(qga.class,
                                                        au8.u(
                                                                au8.q(qga.class,
                                                                        new mfa(1)),
                                                                2)
                                                ),
                                                3)
                                ),
                                4)
                )
        );
    }

    @Override
    public final void a(Object first, Object second) {
        if (first == null) {
            // The cast to tx5 runs first, so a second argument that is not a tx5 yields
            // ClassCastException here.
            tx5 context = (tx5) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
