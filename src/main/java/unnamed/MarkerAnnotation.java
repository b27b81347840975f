/*
 * Map annotation with the type name marker, carrying a nullable alpha, four anchor options and a
 * visibility flag that starts false.
 */
package unnamed;

public final class MarkerAnnotation extends MapAnnotation implements AnnotationKind {
    public Float alpha;
    public AnchorOption anchorBottom;
    public AnchorOption anchorEnd;
    public AnchorOption anchorStart;
    public AnchorOption anchorTop;
    public boolean visible;

    @Override
    public final String typeName() {
        return "marker";
    }
}
