/*
 * Shape element that reports the tag name polyline and keeps its points in a float array.
 */
package unnamed;

public class Polyline extends ShapeElement {
    public float[] points;

    @Override
    public String tagName() {
        return "polyline";
    }
}
