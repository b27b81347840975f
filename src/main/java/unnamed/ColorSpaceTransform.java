/*
 * Converts packed colors from one RGB color space to another. It decodes the source components to
 * linear values, multiplies them by one precomputed 3x3 matrix, and re-encodes them with the
 * target's transfer function. The constructor builds that matrix once. When both spaces share a
 * white point, it combines the target's from-XYZ and source's to-XYZ matrices directly. Otherwise
 * it first adapts each side whose white is not D50, using the default chromatic adaptation. Alpha
 * passes through unchanged.
 */
package unnamed;

public final class ColorSpaceTransform extends ColorConnector {

    public final float[] adaptationMatrix;

    public final RgbColorSpace sourceSpace;

    public final RgbColorSpace targetSpace;

    public ColorSpaceTransform(RgbColorSpace sourceSpace, RgbColorSpace targetSpace) {
        super(targetSpace, sourceSpace, targetSpace, null);
        this.sourceSpace = sourceSpace;
        this.targetSpace = targetSpace;
        float[] result;
        ChromaticAdaptation adaptation = ChromaticAdaptation.DEFAULT;
        WhitePoint sourceWhite = sourceSpace.whitePoint;
        float[] sourceToXyz = sourceSpace.toXyz;
        WhitePoint targetWhite = targetSpace.whitePoint;
        float[] targetFromXyz = targetSpace.fromXyz;
        float[] adaptationTransform = (float[]) adaptation.transform;
        // With the same white point no adaptation is needed, so the two matrices are combined as
        // they are.
        if (ColorMath.sameWhitePoint(sourceWhite, targetWhite)) {
            result = ColorMath.multiply(targetFromXyz, sourceToXyz);
        } else {
            float[] sourceWhiteXyz = sourceWhite.toXyz();
            float[] targetWhiteXyz = targetWhite.toXyz();
            WhitePoint referenceWhite = Illuminants.D50;
            // A source off D50 gets an adaptation from its white toward the inline triple folded
            // into its to-XYZ matrix; a source already on D50 keeps its matrix.
            if (!ColorMath.sameWhitePoint(sourceWhite, referenceWhite)) {
                sourceToXyz = ColorMath.multiply(ColorMath.adaptation(adaptationTransform, sourceWhiteXyz, new float[] {
                    0.964212f,
                    1.0f,
                    0.825188f
                }), sourceToXyz);
            }
            if (!ColorMath.sameWhitePoint(targetWhite, referenceWhite)) {
                // The adaptation is applied to the target's to-XYZ matrix and the product is then
                // inverted, so the inverse undoes the adapted to-XYZ matrix as a whole rather than
                // adapting targetFromXyz directly.
                targetFromXyz = ColorMath.inverse(ColorMath.multiply(ColorMath.adaptation(adaptationTransform, targetWhiteXyz, new float[] {
                    0.964212f,
                    1.0f,
                    0.825188f
                }), targetSpace.toXyz));
            }
            result = ColorMath.multiply(targetFromXyz, sourceToXyz);
        }
        this.adaptationMatrix = result;
    }

    @Override
    public final long transform(long color) {
        float red = ColorComponents.red(color);
        float green = ColorComponents.green(color);
        float blue = ColorComponents.blue(color);
        float alpha = ColorComponents.alpha(color);
        TransferFunction decode = this.sourceSpace.decodeTransfer;

        double linearRed = decode.apply(red);
        double linearGreen = decode.apply(green);
        double linearBlue = decode.apply(blue);
        float[] matrix = this.adaptationMatrix;
        // The matrix is read column-major: indexes 0, 3 and 6 weight red, green and blue for the
        // first output. Despite their names, x, y and z are the target's linear RGB components,
        // and the target encode function is applied to each.
        float x = (matrix[6] * ((float) linearBlue)) + ((matrix[3] * ((float) linearGreen)) + (matrix[0] * ((float) linearRed)));
        float y = (matrix[7] * ((float) linearBlue)) + ((matrix[4] * ((float) linearGreen)) + (matrix[1] * ((float) linearRed)));
        float z = (matrix[8] * ((float) linearBlue)) + ((matrix[5] * ((float) linearGreen)) + (matrix[2] * ((float) linearRed)));
        RgbColorSpace target = this.targetSpace;
        float encodedX = (float) target.encodeTransfer.apply(x);
        TransferFunction encode = target.encodeTransfer;
        return ColorBuilder.create(encodedX, (float) encode.apply(y), (float) encode.apply(z), alpha, target);
    }
}
