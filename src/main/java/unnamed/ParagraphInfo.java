/*
 * Records where one paragraph's layout sits within a longer text: its character range, its line
 * range and its vertical span. Its methods convert offsets, ranges and rectangles between
 * paragraph-local and global coordinates by shifting them by startIndex or top. Equality and
 * hashing cover all seven fields.
 */
package unnamed;

public final class ParagraphInfo {
    public final int endIndex;
    public final int endLineIndex;
    public final int startIndex;
    public final int startLineIndex;
    public final float top;
    public final float bottom;

    public final ParagraphLayout paragraph;

    public ParagraphInfo(ParagraphLayout paragraphLayout, int i, int i2, int i3, int i4, float f, float f2) {
        this.paragraph = paragraphLayout;
        this.startIndex = i;
        this.endIndex = i2;
        this.startLineIndex = i3;
        this.endLineIndex = i4;
        this.top = f;
        this.bottom = f2;
    }

    public final int toLocalIndex(int i) {
        // Clamps to the paragraph's range and then makes the offset local; with startIndex 10 and
        // endIndex 20, 25 maps to 10 and 5 maps to 0.
        return RangeUtils.coerceIn(i, this.startIndex, this.endIndex) - this.startIndex;
    }

    /**
     * The range packs its start in the high 32 bits and its end in the low 32, and both are
     * shifted by startIndex: local (2, 5) with startIndex 10 becomes (12, 15). When z is set, the
     * empty range is returned unchanged rather than shifted.
     */
    public final long toGlobalRange(long j, boolean z) {
        if (z) {
            long empty = Selection2.EMPTY;
            if (Selection2.rangesEqual(j, empty)) {
                return empty;
            }
        }
        int i2 = Selection2.marker;
        return IntPairPacker.pack(((int) (j >> 32)) + this.startIndex, ((int) (j & 4294967295L)) + this.startIndex);
    }

    public final BoundingBox toGlobalBounds(BoundingBox boundingBox) {
        float f = this.top;
        // The offset packs x = 0 in the high bits and y = top in the low bits, so the box moves
        // down by top: with top 100, a box at y 20 ends at y 120. toLocalBounds does the reverse
        // with -top.
        return boundingBox.translate((Float.floatToRawIntBits(f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32));
    }

    public final BoundingBox toLocalBounds(BoundingBox boundingBox) {
        float f = this.top;
        return boundingBox.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(-f) & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ParagraphInfo)) {
                return false;
            }
            ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
            // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps
            // equals consistent with Float.hashCode.
            if (this.paragraph != paragraphInfo.paragraph || this.startIndex != paragraphInfo.startIndex || this.endIndex != paragraphInfo.endIndex || this.startLineIndex != paragraphInfo.startLineIndex || this.endLineIndex != paragraphInfo.endLineIndex || Float.compare(this.top, paragraphInfo.top) != 0 || Float.compare(this.bottom, paragraphInfo.bottom) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the paragraph's hash and each index in turn with multiplier 31, then top, then
        // adds the hash of bottom.
        return Float.hashCode(this.bottom) + HashUtils.floatHashStep(ParcelCreatorListReader.hashStep(this.endLineIndex, ParcelCreatorListReader.hashStep(this.startLineIndex, ParcelCreatorListReader.hashStep(this.endIndex, ParcelCreatorListReader.hashStep(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), this.top, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return AnchorUtils.appendAndClose(sb, this.bottom, ')');
    }
}
