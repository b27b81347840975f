/*
 * Enumerates two document kinds, DL and PP, with no further state.
 */
package unnamed;

public enum IdDocumentType {
    DL,
    PP;

    IdDocumentType() {
    }
}
