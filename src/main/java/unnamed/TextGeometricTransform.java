/*
 * Immutable pair of horizontal scale and skew with value equality. IDENTITY has scale 1 and skew
 * 0.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform other = (TextGeometricTransform) o;
        float otherScaleX = other.scaleX;
        // Float == makes NaN fields unequal to everything, except through the same-reference check
        // above. It also treats 0.0 and -0.0 as equal.
        return this.scaleX == otherScaleX && this.skewX == other.skewX;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so transforms that equals treats as equal also get
        // the same hash. For example, skew -0.0f and skew 0.0f hash alike.
        int result = Float.hashCode(this.scaleX + 0.0f) * 31;
        return Float.hashCode(this.skewX + 0.0f) + result;
    }

    @Override
    public final String toString() {
        return ExceptionUtilsKt.appendAndClose(new StringBuilder("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX="), this.skewX, ')');
    }
}
