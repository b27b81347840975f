/*
 * Static setup builds two ComposableLambda3 objects, from the PRIMARY and SECONDARY blocks, and
 * keeps neither.
 */
package unnamed;

public abstract class AuthenticatorConstants {
    public static final int DEFAULT_FLAG = 0;
    static {
        SingletonBlock first = SingletonBlock.PRIMARY;
        new ComposableLambda3(first, false, 954879418);

        SingletonBlock second = SingletonBlock.SECONDARY;
        new ComposableLambda3(second, false, 1918065384);
    }
}
