/*
 * Lists four modes in order: DEFAULT, LAZY, ATOMIC and UNDISPATCHED.
 */
package unnamed;

public enum kq1 {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;
}
