/*
 * Merges override values into a ParagraphStyle. Each override has a value meaning "not given":
 * Integer.MIN_VALUE for align, direction and hyphens, 0 for line break, null for the object
 * values, and a zero unit type for line height. copyWith returns the same instance when no given
 * override differs from the current value. Otherwise it builds a new ParagraphStyle that takes
 * each given override and keeps the current value everywhere else.
 */
package unnamed;

public abstract class ValueOverrides {
    public static final long DEFAULT_MASK = TextUnits.unspecified;
    public static final int NONE = 0;

    public static final ParagraphStyle copyWith(ParagraphStyle paragraphStyle, int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        // The bits in 0xff00000000L hold the unit type; zero means the line height is unspecified.
        if (textAlign == Integer.MIN_VALUE || textAlign == paragraphStyle.textAlign) {
            TextUnitType[] unitTypes = TextUnits.types;
            // Line height is compared with TextUnits.isEqual and the object values with equals;
            // any single mismatch falls through to building a new style.
            if (((lineHeight & 0xff00000000L) == 0L || TextUnits.isEqual(lineHeight, paragraphStyle.lineHeight))
                    && (textIndent == null || textIndent.equals(paragraphStyle.textIndent))
                    && (textDirection == Integer.MIN_VALUE || textDirection == paragraphStyle.textDirection)
                    && (platformStyle == null || platformStyle.equals(paragraphStyle.platformStyle))
                    && (lineHeightStyle == null || lineHeightStyle.equals(paragraphStyle.lineHeightStyle))
                    && (lineBreak == 0 || lineBreak == paragraphStyle.lineBreak)
                    && (hyphens == Integer.MIN_VALUE || hyphens == paragraphStyle.hyphens)
                    && (textMotion == null || textMotion.equals(paragraphStyle.textMotion))) {
                return paragraphStyle;
            }
        }
        TextUnitType[] unitTypes = TextUnits.types;
        // Example: a lineHeight whose unit bits are 0 keeps paragraphStyle.lineHeight, while any
        // lineHeight with nonzero unit bits replaces it.
        long mergedLineHeight = (lineHeight & 0xff00000000L) == 0L ? paragraphStyle.lineHeight : lineHeight;
        TextIndent mergedTextIndent = textIndent == null ? paragraphStyle.textIndent : textIndent;
        int mergedTextAlign = textAlign == Integer.MIN_VALUE ? paragraphStyle.textAlign : textAlign;
        int mergedTextDirection = textDirection == Integer.MIN_VALUE ? paragraphStyle.textDirection : textDirection;
        PlatformParagraphStyle currentPlatformStyle = paragraphStyle.platformStyle;
        // Works out to the given platform style when it is non-null and the current one otherwise,
        // the same rule as the other object values.
        PlatformParagraphStyle mergedPlatformStyle = currentPlatformStyle != null && platformStyle == null ? currentPlatformStyle : platformStyle;
        LineHeightStyle mergedLineHeightStyle = lineHeightStyle == null ? paragraphStyle.lineHeightStyle : lineHeightStyle;
        int mergedLineBreak = lineBreak == 0 ? paragraphStyle.lineBreak : lineBreak;
        int mergedHyphens = hyphens == Integer.MIN_VALUE ? paragraphStyle.hyphens : hyphens;
        TextMotion mergedTextMotion = textMotion == null ? paragraphStyle.textMotion : textMotion;
        // Arguments are passed in the constructor's order, which differs from the parameter order
        // of copyWith.
        return new ParagraphStyle(mergedTextAlign, mergedTextDirection, mergedLineHeight, mergedTextIndent, mergedPlatformStyle, mergedLineHeightStyle, mergedLineBreak, mergedHyphens, mergedTextMotion);
    }

    static {
        TextUnitType[] textUnitTypeArr = TextUnits.types;
    }
}
