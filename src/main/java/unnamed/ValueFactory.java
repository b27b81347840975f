/*
 * Wraps each cropped YUV image in a CroppedImageSource and then a Scope2, and returns it inside a
 * new CardHolder created with 4.
 */
package unnamed;

public final class ValueFactory extends ValueFactoryBase {
    public ValueFactory(FrameReader frameReader) {
        super(frameReader);
    }

    @Override
    public final CardHolder create(CroppedYuvImage yuvImage) {
        CroppedImageSource source = new CroppedImageSource(yuvImage);
        return new CardHolder(new Scope2(source), 4);
    }
}
