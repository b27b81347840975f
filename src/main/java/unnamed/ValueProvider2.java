/*
 * Extends uh5 with a getValue method that returns an Object.
 */
package unnamed;

public interface ValueProvider2 extends uh5 {

    Object getValue();
}
