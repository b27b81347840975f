/*
 * A foreground style that holds one packed color as a long. getBrush returns the color, getValue
 * returns its alpha through ColorUtils, and equality is decided by ColorUtils.sameColor.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long l) {
        this.value = l;
        // The value 16 goes to ValueChecks.fail, and the message points callers to
        // TextForegroundStyle.Unspecified instead.
        if (!(l != 16L)) {
            ValueChecks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final AnimationStep getAlpha() {
        // A plain color has no alpha animation step, so this is always null.
        return null;
    }

    @Override
    public final long getBrush() {
        return this.value;
    }

    @Override
    public final float getValue() {
        return ColorUtils.alpha(this.value);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorStyle)) {
            return false;
        }
        object = (ColorStyle)object;
        // Colors are compared through ColorUtils.sameColor, not with the == operator on the raw
        // longs.
        return ColorUtils.sameColor(this.value, ((ColorStyle)object).value);
    }

    @Override
    public final int hashCode() {
        int stability = ColorUtils.stability;
        // The hash comes from the raw long value.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + ColorUtils.describe(this.value) + ')';
    }
}
