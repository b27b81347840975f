/*
 * Maps a packed position to a character offset in laid-out text, and finds where a position lies
 * relative to a selection anchor.
 */
package unnamed;

public abstract class PositionMath {
    public static final int charOffsetAt(long j, TextLayoutResultHolder textLayoutResultHolder) {
        // The low 32 bits of j hold a float that is compared with metrics.height. At or below 0
        // the offset is 0, at or past the height it is the text's length, and between those
        // offsetAt decides.
        long j2 = j & 4294967295L;
        if (Float.intBitsToFloat((int) j2) <= 0.0f) {
            return 0;
        }
        ParagraphMetrics metrics = textLayoutResultHolder.metrics;
        return Float.intBitsToFloat((int) j2) >= metrics.height ? textLayoutResultHolder.layoutInput.content.text.length() : metrics.offsetAt(j);
    }

    public static final RelativePosition relativePosition(RelativePosition start, RelativePosition end, SelectionContext context, long position, SelectionAnchor anchor) {
        if (anchor != null) {
            // With an anchor, only the sign of comparing anchor.offset to position matters:
            // negative gives BEFORE, positive gives AFTER and zero gives ON. Without an anchor,
            // start and end are combined.
            int iCompare = context.positionComparator.compare(anchor.offset, position);
            return iCompare < 0 ? RelativePosition.BEFORE : iCompare > 0 ? RelativePosition.AFTER : RelativePosition.ON;
        }
        return RelativePositions.combine(start, end);
    }
}
