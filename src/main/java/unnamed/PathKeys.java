/*
 * Builds three constant KeyOptions sets once, at class initialization, from fixed lists of two,
 * four and five string keys.
 */
package unnamed;

public abstract class PathKeys {
    public static final KeyOptions errorKeys;
    public static final KeyOptions shortKeys;
    public static final KeyOptions stepKeys;

    static {
        shortKeys = KeyOptions.of("s", "a");
        errorKeys = KeyOptions.of("s", "e", "o", "r");
        stepKeys = KeyOptions.of("fc", "sc", "sw", "t", "o");
    }
}
