/*
 * Value holding a ripple color, which the only constructor sets to ColorUtils.Unspecified.
 * Equality goes through ColorUtils.equalsColor, and toString reports a null ripple alpha.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        long j = ColorUtils.Unspecified;
        this.color = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleConfiguration)) {
            return false;
        }
        RippleConfiguration rippleConfiguration = (RippleConfiguration) obj;
        return ColorUtils.equalsColor(this.color, rippleConfiguration.color);
    }

    @Override
    public final int hashCode() {
        int defaultHash = ColorUtils.defaultHash;
        // The hash is the color's long hash times 31, with nothing added for the alpha.
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        return "RippleConfiguration(color=" + ColorUtils.colorToString(this.color) + ", rippleAlpha=null)";
    }
}
