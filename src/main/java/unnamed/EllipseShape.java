/*
 * An ellipse shape that reports its type as "ellipse" and holds four edge handles.
 */
package unnamed;

public final class EllipseShape extends BaseShape {

    public Handle handleLeft;

    public Handle handleRight;

    public Handle handleTop;

    public Handle handleBottom;

    @Override
    public final String getShapeType() {
        return "ellipse";
    }

}
