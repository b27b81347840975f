/*
 * Captures the modifier, text, start time, line limit and overflow flags of a TextComposables.text
 * call, and replays that call when invoked with a Composer.
 */
package unnamed;

// Re-invokes the text composable with the captured arguments
public final class RenderLambdaInvoker implements Function2 {

    public final Modifier2 composer;

    public final String text;

    public final long startTime;

    public final int maxLines;

    public final int overflowFlags;

    /**
     * ignoredFlags is not stored; only overflowFlags is kept and forwarded.
     */
    public RenderLambdaInvoker(Modifier2 composer, String text, long startTime, int maxLines, int ignoredFlags, int overflowFlags) {

        this.composer = composer;

        this.text = text;

        this.startTime = startTime;

        this.maxLines = maxLines;

        this.overflowFlags = overflowFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer compose = (Composer) composer;

        ((Integer) flags).intValue();

        // Unlike the captured values, the changed flags are always interleaveBits(1), whatever
        // flags argument is received.
        int updatedFlags = MiscUtils.interleaveBits(1);

        TextComposables.text(this.composer, text, startTime, maxLines, compose, updatedFlags, overflowFlags);

        return Unit.INSTANCE;
    }
}
