/*
 * Adds no members of its own; it only gives CallbackBase a separate type.
 */
package unnamed;

public interface AnimationCallback extends CallbackBase {
}
