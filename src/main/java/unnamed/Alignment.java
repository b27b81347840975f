/*
 * Lists three alignment values: center, left and right.
 */
package unnamed;

public enum Alignment {
    Center,
    Left,
    Right;
}
