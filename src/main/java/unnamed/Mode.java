/*
 * Wraps an int value, with predefined instances for 0 and 1.
 */
package unnamed;

public final class Mode {
    public static final Mode DEFAULT = new Mode(0);
    public static final Mode ALTERNATE = new Mode(1);
    public final int value;

    public Mode(int value) {
        this.value = value;
    }
}
