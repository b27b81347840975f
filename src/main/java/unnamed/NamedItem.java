/*
 * Contract for an item that has a name and an enabled flag.
 */
package unnamed;

public interface NamedItem {
    public String getName();
    boolean isEnabled();
}
