/*
 * Marker subtype of ElementBase that declares no members of its own.
 */
package unnamed;

public interface RenderableElement extends ElementBase {
}
