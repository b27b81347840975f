/*
 * The three document sides, in ordinal order: front, back and external.
 */
package unnamed;

public enum DocumentSide {
    FRONT,
    BACK,
    EXTERNAL
}
