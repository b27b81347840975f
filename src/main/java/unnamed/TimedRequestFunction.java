/*
 * Captures every argument of one TimedRequestIndicator.draw call so the drawing can be replayed
 * later with a given composer. The constructor freezes the arguments. invoke passes them back in
 * the same order, together with adjusted change flags and the stored defaults mask.
 */
package unnamed;

public final class TimedRequestFunction extends er4 implements SuspendFunction2 {
    /**
     * The "$" fields mirror draw's parameters one-to-one and never change after construction.
     */
    public final String $contentDescription;
    public final Modifier2 $modifier;
    public final long $backgroundColor;
    public final long $progressColor;
    public final ShapeStyle $shape;
    public final long $progressBackgroundColor;
    public final ProgressValue $progress;
    public final BorderStyle $progressBorder;
    public final long $progressMaxValue;
    public final int $progressOrientation;
    public final boolean $indeterminateAsync;
    public final int $startAngle;
    public final int $swipeAngle;
    public final sq8 $strokeCap;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public TimedRequestFunction(String contentDescription, Modifier2 modifier, long backgroundColor, long progressColor,
            ShapeStyle shape, long progressBackgroundColor, ProgressValue progress, BorderStyle progressBorder,
            long progressMaxValue, int progressOrientation, boolean indeterminateAsync, int startAngle, int swipeAngle,
            sq8 strokeCap, int changed, int changed1, int defaults) {
        // 2 matches the two arguments that invoke takes.
        super(2);
        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$progressColor = progressColor;
        this.$shape = shape;
        this.$progressBackgroundColor = progressBackgroundColor;
        this.$progress = progress;
        this.$progressBorder = progressBorder;
        this.$progressMaxValue = progressMaxValue;
        this.$progressOrientation = progressOrientation;
        this.$indeterminateAsync = indeterminateAsync;
        this.$startAngle = startAngle;
        this.$swipeAngle = swipeAngle;
        this.$strokeCap = strokeCap;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lh1 composer = (lh1) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the first change mask before it goes through interleaveBits; the
        // second mask is passed through unmodified.
        int changed = MiscUtils.interleaveBits(this.$$changed | 1);
        int changed1 = MiscUtils.interleaveBits(this.$$changed1);
        int defaults = this.$$default;
        TimedRequestIndicator.draw(this.$contentDescription, this.$modifier, this.$backgroundColor, this.$progressColor, this.$shape, this.$progressBackgroundColor, this.$progress, this.$progressBorder, this.$progressMaxValue, this.$progressOrientation, this.$indeterminateAsync, this.$startAngle, this.$swipeAngle, this.$strokeCap, composer, changed, changed1, defaults);
        // Always returns the shared unit value; the drawing is the only effect.
        return c69.a;
    }
}
