/*
 * A CornerSize that adds a fixed offset to another CornerSize and never reports a negative size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize cornerSize;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested offsets into a single wrapper.
        while (cornerSize instanceof OffsetCornerSize) {
            OffsetCornerSize wrapped = (OffsetCornerSize) cornerSize;
            cornerSize = wrapped.cornerSize;
            offset += wrapped.offset;
        }
        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override // unnamed.CornerSize
    public final float getCornerSize(RectF bounds) {
        // The sum is clamped at zero: a base of 4 with an offset of -6 gives 0.
        return Math.max(0.0f, this.cornerSize.getCornerSize(bounds) + this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OffsetCornerSize) {
            OffsetCornerSize that = (OffsetCornerSize) other;
            return this.cornerSize.equals(that.cornerSize) && this.offset == that.offset;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.cornerSize, Float.valueOf(this.offset)});
    }
}
