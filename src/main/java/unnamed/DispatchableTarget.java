/*
 * Marker type that extends Invokable2 and adds no members of its own.
 */
package unnamed;

public interface DispatchableTarget extends Invokable2 {

}
