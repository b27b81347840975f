package unnamed;

public abstract class FloatExtremumFinder {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Returns the largest value (findMax) or the smallest one, or defaultValue when every value is NaN.
    public static final float extremumOrDefault(OffsetPlacer offsetPlacer, boolean findMax, AlignmentLineKey[] lines, float defaultValue) {
        // Starting at NaN makes the first non-NaN value always replace the result, so no separate
        // first-element case is needed.
        float result = Float.NaN;
        int length = lines.length;
        for (int i = 0; i < length; i++) {
            float value = offsetPlacer.getAlignmentLine(lines[i]);
            if (!Float.isNaN(value) && (Float.isNaN(result) || findMax == value > result)) {
                result = value;
            }
        }
        return Float.isNaN(result) ? defaultValue : result;
    }
}
