/*
 * Marker interface that adds no members to lab, so implementers carry lab's contract unchanged.
 */
package unnamed;

public interface ConfigurationSource extends lab
{
}
