/*
 * Enumerates three text positions: the cursor and the start and end of a selection.
 */
package unnamed;

public enum CursorPosition {
    Cursor,
    SelectionStart,
    SelectionEnd
}
