/*
 * Computes the offset that centres a placed piece of content inside a fixed container, and places
 * the content there when invoked with an OffsetPlacer.
 */
package unnamed;

public final class CenterOffsetLambda extends LambdaBase implements UnaryFunction {
    public final int containerWidth;
    public final Placeable contentSize;
    public final int containerHeight;

    public CenterOffsetLambda(int i, Placeable placeable, int i2) {
        super(1);
        this.containerWidth = i;
        this.contentSize = placeable;
        this.containerHeight = i2;
    }

    // Places the content centred inside the container.
    @Override
    public final Object invoke(Object obj) {
        OffsetPlacer offsetPlacer = (OffsetPlacer) obj;
        // Each axis offset is half the leftover space: a width of 100 with content 60 gives 20,
        // while content 80 in a 50 container gives -15, so oversized content overhangs both sides
        // evenly.
        OffsetPlacer.placeAtIntOffset(offsetPlacer, this.contentSize, MathUtil.roundToInt((this.containerWidth - this.contentSize.width) / 2.0f), MathUtil.roundToInt((this.containerHeight - this.contentSize.height) / 2.0f));
        return UnitValue.INSTANCE;
    }
}
