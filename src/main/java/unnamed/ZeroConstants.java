/*
 * Because ZERO is assigned in the static block rather than at its declaration, it is not a
 * compile-time constant, so reading it initializes the class and constructs a Bootstrap.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Bootstrap();
    }
}
