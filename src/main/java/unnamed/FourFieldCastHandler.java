/*
 * Handler singleton whose a method never returns normally: a null value ends in a
 * NullPointerException, and any other value in a ClassCastException. Its static block nests au8.p
 * calls over p5a around an innermost u4a(1), wrapping each level with au8.t and the numbers 2, 3
 * and 4 in turn. It then passes the result to au8.x and discards what that returns.
 */
package unnamed;

public final class FourFieldCastHandler implements sx5 {
    public static final FourFieldCastHandler INSTANCE = new FourFieldCastHandler();

    static {
        Class<p5a> cls = p5a.class;
        au8.x(
                au8.p(
                        cls,
                        au8.t(
                                au8.p(
                                        cls,
                                        au8.t(
                                                au8.p(
                                                        cls,
                                                        au8.t(
                                                                au8.p(
                                                                        cls,
                                                                        new u4a(1)
                                                                ),
                                                                2
                                                        )
                                                ), 3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void a(Object value, Object targetAny) {
        if (value == null) {
            // If targetAny is not a tx5, this cast throws ClassCastException first, before the
            // null is thrown.
            tx5 target = (tx5) targetAny;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
