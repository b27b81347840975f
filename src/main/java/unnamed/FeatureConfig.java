/*
 * Value object whose flags and mode are constants, with equality and hashing computed field by
 * field.
 */
package unnamed;

public final class FeatureConfig {
    public final boolean allowZoom = true;
    public final boolean allowFlash = true;
    public final TransitionMode mode = TransitionMode.Inherit;
    public final boolean allowRotate = true;
    public final boolean allowTap = true;
    public final String title = "";

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureConfig)) return false;
        FeatureConfig that = (FeatureConfig) o;
        // title takes no part in equals or hashCode; the comparison covers only the four flags and
        // the mode.
        return allowZoom == that.allowZoom
                && allowFlash == that.allowFlash
                && mode == that.mode
                && allowRotate == that.allowRotate
                && allowTap == that.allowTap;
    }

    public int hashCode() {
        // Folds the compared fields in the order zoom, flash, mode, rotate, tap, which is the same
        // set equals checks, so equal configs hash alike.
        int result = CommonUtils.hashBoolean(Boolean.hashCode(allowZoom) * 31, 31, allowFlash);
        result = CommonUtils.hashBoolean((mode.hashCode() + result) * 31, 31, allowRotate);
        return Boolean.hashCode(allowTap) + result;
    }
}
