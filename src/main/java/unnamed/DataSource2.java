/*
 * Marker interface that adds no members to BaseSource, so an implementer needs only what
 * BaseSource declares.
 */
package unnamed;

public interface DataSource2 extends BaseSource {}
