/*
 * Abstract base whose subclasses create a fresh ShapeAppearanceHolder each time newAction is
 * called.
 */
package unnamed;

public abstract class ActionProvider {
    public abstract ShapeAppearanceHolder newAction();
}
