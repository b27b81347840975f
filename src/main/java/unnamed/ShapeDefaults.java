/*
 * Holds the composition local key for shapes, created with the default shapes supplier when the
 * class loads.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final LocalKey LocalShapes;

    static {
        LocalFactory.create(CompositionLocalDefault.trueDefaultB);
        LocalShapes = new LocalKey(CompositionLocalDefault.shapesDefault);
    }
}
