/*
 * Immutable value holding a camera mode, a required bit depth and two feature switches, with
 * equals, hashCode and toString that each cover all four fields.
 */
package unnamed;

public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int cameraMode,
                           int requiredMaxBitDepth,
                           boolean previewStabilizationOn,
                           boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeatureSettings)) return false;
        FeatureSettings other = (FeatureSettings) o;
        return cameraMode == other.cameraMode
                && requiredMaxBitDepth == other.requiredMaxBitDepth
                && previewStabilizationOn == other.previewStabilizationOn
                && ultraHdrOn == other.ultraHdrOn;
    }

    public int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, wrapping in int arithmetic. For
        // example, cameraMode 2 turns 1000003 into (1000003 ^ 2) * 1000003 = 1000001 * 1000003
        // before the wrap.
        int result = 1000003;
        result = (result ^ cameraMode) * 1000003;
        result = (result ^ requiredMaxBitDepth) * 1000003;
        // Booleans enter as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        result = (result ^ (previewStabilizationOn ? 1231 : 1237)) * 1000003;
        return result ^ (ultraHdrOn ? 1231 : 1237);
    }

    public String toString() {
        // The ultraHdrOn value and the closing brace go to StringBuilderUtils.finish instead of
        // being appended here.
        return StringBuilderUtils.finish(new StringBuilder("FeatureSettings{cameraMode=").append(cameraMode)
                .append(", requiredMaxBitDepth=").append(requiredMaxBitDepth)
                .append(", previewStabilizationOn=").append(previewStabilizationOn)
                .append(", ultraHdrOn="), ultraHdrOn, "}");
    }
}
