/*
 * Declares cancellation, a boolean query, an nn0 iterator, two continuation-taking methods and the
 * constant J.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface l51 extends wv7 {
    k51 J = k51.a;

    void a(CancellationException cause);

    boolean b();

    pl9 f();

    Object g();

    nn0 iterator();

    Object o(xn1 continuation);

    Object x(gd1 continuation);
}
