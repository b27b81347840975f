/*
 * Abstract provider whose subclasses supply a DataSource through createSource.
 */
package unnamed;

public abstract class SourceProvider {
    public abstract DataSource createSource();
}
