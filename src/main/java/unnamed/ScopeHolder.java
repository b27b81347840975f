/*
 * Holds a single ScopeSource that is given at construction and never changes.
 */
package unnamed;

public final class ScopeHolder {
    public final ScopeSource source;
    public ScopeHolder(ScopeSource source) {
        this.source = source;
    }
}
