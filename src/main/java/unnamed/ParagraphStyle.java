/*
 * Holds paragraph-level text settings (alignment, direction, line height, indent, platform style,
 * line-height style, line break, hyphens and motion) as an immutable value. The short constructor
 * takes only alignment and indent and fills every other field with Integer.MIN_VALUE,
 * TextUnits.UNSPECIFIED, null or 0. The full constructor rejects negative line heights. merge
 * layers another style over this one through ValueOverrides.copyWith, and equals, hashCode and
 * toString cover all nine fields.
 */
package unnamed;

public final class ParagraphStyle implements TextStyle {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    /**
     * defaultsMask bit 1 replaces textAlign with Integer.MIN_VALUE, and bit 8 replaces textIndent
     * with null. A mask of 9 ignores both arguments, while 0 keeps both. textDirection and hyphens
     * get Integer.MIN_VALUE, lineHeight gets UNSPECIFIED, lineBreak gets 0 and the remaining
     * fields get null.
     */
    public ParagraphStyle(int textAlign, TextIndent textIndent, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? Integer.MIN_VALUE : textAlign, Integer.MIN_VALUE, TextUnits.UNSPECIFIED, (defaultsMask & 8) != 0 ? null : textIndent, null, null, 0,
                Integer.MIN_VALUE, null);
    }

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // An UNSPECIFIED line height skips the check, and any other must have a value of at least
        // 0.0. Because the comparison is negated, a NaN value fails here just as -1.0 does.
        if (!TextUnits.areEqual(lineHeight, TextUnits.UNSPECIFIED) && !(TextUnits.getValue(lineHeight) >= 0.0F)) {
            Checks.fail("lineHeight can't be negative (" + TextUnits.getValue(lineHeight) + ")");
        }
    }

    public final ParagraphStyle merge(ParagraphStyle other) {
        // A null style leaves this one as it is and returns the same instance.
        if (other == null) {
            return this;
        }
        // Passes every field of other, together with this, to ValueOverrides.copyWith, so the
        // field-by-field choice between the two styles is made there.
        return ValueOverrides.copyWith(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ParagraphStyle) {
                ParagraphStyle other = (ParagraphStyle) o;
                int otherTextAlign = other.textAlign;
                // Int fields compare with ==, line height through TextUnits.areEqual and object
                // fields through EntryMatcher.areEqual. Any field added here must also be added to
                // hashCode to keep equal styles hashing alike.
                if (this.textAlign == otherTextAlign && textDirection == other.textDirection && TextUnits.areEqual(lineHeight, other.lineHeight)
                        && EntryMatcher.areEqual(textIndent, other.textIndent) && EntryMatcher.areEqual(platformStyle, other.platformStyle)
                        && EntryMatcher.areEqual(lineHeightStyle, other.lineHeightStyle) && lineBreak == other.lineBreak
                        && hyphens == other.hyphens && EntryMatcher.areEqual(textMotion, other.textMotion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash as a multiply-by-31 chain in field order, with null object fields
        // contributing 0.
        int result = Integer.hashCode(this.textAlign) * 31;
        int textDirectionHash = ParcelLists.combineHash(this.textDirection, result, 31);
        TextUnitType[] units = TextUnits.TYPES;
        int lineHeightHash = StringBuilders.combineHash(textDirectionHash, 31, this.lineHeight);
        TextIndent textIndent = this.textIndent;
        int indentHash = (lineHeightHash + (textIndent != null ? textIndent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platformStyle = this.platformStyle;
        int platformHash = (indentHash + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        LineHeightStyle lineHeightStyle = this.lineHeightStyle;
        int lineHeightStyleHash = (platformHash + (lineHeightStyle != null ? lineHeightStyle.hashCode() : 0)) * 31;
        int lineBreakHash = ParcelLists.combineHash(this.lineBreak, lineHeightStyleHash, 31);
        int hyphensHash = ParcelLists.combineHash(this.hyphens, lineBreakHash, 31);
        TextMotion textMotion = this.textMotion;
        return hyphensHash + (textMotion != null ? textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParagraphStyle(textAlign=" + TextAlign.describe(textAlign) + ", textDirection=" + TextDirection.describe(textDirection) + ", lineHeight=" + TextUnits.describe(lineHeight)
                + ", textIndent=" + textIndent + ", platformStyle=" + platformStyle + ", lineHeightStyle=" + lineHeightStyle + ", lineBreak=" + LineBreak.describe(lineBreak)
                + ", hyphens=" + Hyphens.describe(hyphens) + ", textMotion=" + textMotion + ")";
    }
}
