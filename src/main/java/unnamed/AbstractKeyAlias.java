/*
 * Abstract key record holding an immutable alias fixed at construction.
 */
package unnamed;

public abstract class AbstractKeyAlias extends KeyRecordBase {
    public final String alias;

    public AbstractKeyAlias(String alias) {
        super();
        this.alias = alias;
    }
}
