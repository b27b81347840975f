/*
 * Rectangle with four edges and a separate packed radius for each corner. It offers width, height,
 * value equality, hashing and a compact text form.
 */
package unnamed;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeftRadius = j;
        this.topRightRadius = j2;
        this.bottomRightRadius = j3;
        this.bottomLeftRadius = j4;
    }

    public final float getHeight() {
        // Negative when bottom lies above top, because the constructor enforces no order on the
        // edges.
        return this.bottom - this.top;
    }

    public final float getWidth() {
        // Negative when right lies left of left, for the same reason.
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Edges are compared with Float.compare, so NaN matches NaN and 0.0 differs from -0.0. The
        // radii go through CornerRadiusUtils.equal.
        if (Float.compare(this.left, roundRect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, roundRect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, roundRect.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, roundRect.bottom) != 0) {
            return false;
        }
        if (!CornerRadiusUtils.equal(this.topLeftRadius, roundRect.topLeftRadius)) {
            return false;
        }
        if (!CornerRadiusUtils.equal(this.topRightRadius, roundRect.topRightRadius)) {
            return false;
        }
        if (!CornerRadiusUtils.equal(this.bottomRightRadius, roundRect.bottomRightRadius)) {
            return false;
        }
        return CornerRadiusUtils.equal(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // Chains the four edges and the first three radii with factor 31, then adds the hash of
        // the last radius.
        int hash = StringBuilders.combine(StringBuilders.combine(StringBuilders.combine(HashMixer.mixFloat(HashMixer.mixFloat(HashMixer.mixFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31), 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
        return Long.hashCode(this.bottomLeftRadius) + hash;
    }

    @Override
    public final String toString() {
        // The rect part is the four formatted edges joined by commas.
        String str = FloatFormatter.formatFloat(this.left) + ", " + FloatFormatter.formatFloat(this.top) + ", " + FloatFormatter.formatFloat(this.right) + ", " + FloatFormatter.formatFloat(this.bottom);
        long j = this.topLeftRadius;
        long j2 = this.topRightRadius;
        boolean sameTop = CornerRadiusUtils.equal(j, j2);
        long j3 = this.bottomRightRadius;
        long j4 = this.bottomLeftRadius;
        // With all four radii equal, only one corner is printed, as either radius= or separate x
        // and y. Otherwise every corner is printed by name.
        if (sameTop && CornerRadiusUtils.equal(j2, j3) && CornerRadiusUtils.equal(j3, j4)) {
            // A corner radius packs x in the high and y in the low 32 bits.
            int xBits = (int) (j >> 32);
            float x = Float.intBitsToFloat(xBits);
            int yBits = (int) (j & 4294967295L);
            // Matching x and y give a single radius value, so a uniform circular corner prints as
            // radius= followed by that one number.
            if (x == Float.intBitsToFloat(yBits)) {
                return AnchorUtils.buildPrefix("RoundRect(rect=", str, ", radius=").append(FloatFormatter.formatFloat(Float.intBitsToFloat(xBits))).append(')').toString();
            }
            return AnchorUtils.buildPrefix("RoundRect(rect=", str, ", x=").append(FloatFormatter.formatFloat(Float.intBitsToFloat(xBits))).append(", y=").append(FloatFormatter.formatFloat(Float.intBitsToFloat(yBits))).append(')').toString();
        }
        return AnchorUtils.buildPrefix("RoundRect(rect=", str, ", topLeft=").append((Object) CornerRadiusUtils.toCornerRadius(j)).append(", topRight=").append((Object) CornerRadiusUtils.toCornerRadius(j2)).append(", bottomRight=").append((Object) CornerRadiusUtils.toCornerRadius(j3)).append(", bottomLeft=").append((Object) CornerRadiusUtils.toCornerRadius(j4)).append(')').toString();
    }

    static {
        // Runs RoundRectFactory.create with all-zero arguments when the class is first loaded.
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }
}
