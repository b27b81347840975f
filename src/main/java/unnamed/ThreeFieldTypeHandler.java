/*
 * Handler singleton whose a method always ends in an exception. A non-null value throws
 * ClassCastException. A null value throws NullPointerException, unless the earlier cast of
 * targetAny to tx5 fails first with ClassCastException. The static block nests au8.n over xu9
 * around vt9(1), wraps it with au8.r and 2 and then 3, and hands the result to au8.x.
 */
package unnamed;

public final class ThreeFieldTypeHandler implements sx5 {
    public static final ThreeFieldTypeHandler INSTANCE = new ThreeFieldTypeHandler();

    static {
        Class<xu9> cls = xu9.class;
        au8.x(
                au8.n(
                        cls,
                        au8.r(
                                au8.n(
                                        cls,
                                        au8.r(
                                                au8.n(
                                                        cls,
                                                        new vt9(1)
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
    public final void a(Object value, Object targetAny) {
        if (value == null) {
            tx5 target = (tx5) targetAny;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
