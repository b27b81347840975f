/*
 * Holds one vo4 source in a final field.
 */
package unnamed;

public final class SourceHolder {
    public final vo4 source;

    public SourceHolder(vo4 source) {
        this.source = source;
    }
}
